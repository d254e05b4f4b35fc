/*
 * Holds icon and num text plus a nullable type and itemId, and parcels them. Each nullable Int is
 * written as a marker, 0 for null or 1 followed by the value, and createFromParcel reads the
 * marker first to decide whether a value follows.
 */
package com.garvolio.idlefishfeeding.base.bean.luckydraw

import android.os.Parcel
import android.os.Parcelable

data class LuckyDrawInfo(
        val icon: String? = null,
        val num: String? = null,
        val type: Int? = 0,
        val itemId: Int? = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(num)
        // For example, type 5 writes 1 then 5, while null writes only 0, so the reader stays
        // aligned.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
        if (itemId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(itemId)
        }
    }

    companion object CREATOR : Parcelable.Creator<LuckyDrawInfo> {
        override fun createFromParcel(parcel: Parcel): LuckyDrawInfo {
            // Kotlin evaluates these arguments left to right, so the reads follow the write order.
            return LuckyDrawInfo(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LuckyDrawInfo?> {
            return arrayOfNulls(size)
        }
    }

}
