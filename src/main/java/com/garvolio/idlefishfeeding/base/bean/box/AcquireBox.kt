/*
 * Holds the settings for one treasure-box claim: type, grade, whether it continues a chain, and
 * whether the ad is skipped; it is Parcelable so it can travel between Android components.
 */
package com.garvolio.idlefishfeeding.base.bean.box

import android.os.Parcel
import android.os.Parcelable

/**
 * 获取宝箱
 */
data class AcquireBox(
    val isFirst: Boolean = false,
    /** 宝箱类型 */
    val treasureType: Int = 0,
    /** 是否连续开启(true:连开第2个,首次开启设为默认值false) */
    val isContinue: Boolean = false,
    /** 连续打开总个数 */
    val totalCount: String = "0",
    /** 当前领取的是否为大额宝箱 */
    val isMaxTreasureGrade: Boolean = false,
    /** 跳过广告 */
    val admoDisable: Boolean = false,
    /** 宝箱档次 1:第1档,2:第2档,3:第3档,4:第4档 **/
    val currentTreasureGrade: Int = 1
) : Parcelable {

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans go in as ints 1 or 0 and come back true for any nonzero int; the write order
        // here must match the read order in createFromParcel.
        out.writeInt(if (this.isFirst) 1 else 0)
        out.writeInt(this.treasureType)
        out.writeInt(if (this.isContinue) 1 else 0)
        // totalCount is stored as a string, for example "0", so the reader expects a string in
        // this slot and asserts it is non-null.
        out.writeString(this.totalCount)
        out.writeInt(if (this.isMaxTreasureGrade) 1 else 0)
        out.writeInt(if (this.admoDisable) 1 else 0)
        out.writeInt(this.currentTreasureGrade)
    }

    companion object CREATOR : Parcelable.Creator<AcquireBox> {
        override fun createFromParcel(parcel: Parcel): AcquireBox {
            // Arguments are read in the constructor's order; for example, isFirst=true followed by
            // treasureType=2 arrives as the ints 1 and 2.
            return AcquireBox(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AcquireBox?> {
            return arrayOfNulls(size)
        }
    }


}
