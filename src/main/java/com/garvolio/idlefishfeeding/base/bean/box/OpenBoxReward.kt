/*
 * Carries the rewards from one box opening, namely diamonds, gold and a prop with its count, as a
 * Parcelable; only boxType is var, so it can be changed after the object is built.
 */
package com.garvolio.idlefishfeeding.base.bean.box

import android.os.Parcel
import android.os.Parcelable

/**
 * 一次开启宝箱
 */
data class OpenBoxReward(
    val addDiamondNum: Int = 0,
    val addGold: Int = 0,
    val getNum: Int = 0,
    val propId: Int = 0,
    var boxType: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Five ints are written in constructor order, and createFromParcel reads them back in that
        // same order; reordering only one side would silently swap values, such as gold and
        // diamonds.
        out.writeInt(this.addDiamondNum)
        out.writeInt(this.addGold)
        out.writeInt(this.getNum)
        out.writeInt(this.propId)
        out.writeInt(this.boxType)
    }

    companion object CREATOR : Parcelable.Creator<OpenBoxReward> {
        override fun createFromParcel(parcel: Parcel): OpenBoxReward {
            return OpenBoxReward(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OpenBoxReward?> {
            return arrayOfNulls(size)
        }
    }


}
