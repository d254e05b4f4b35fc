/*
 * Holds a count, a list of LuckyDrawInfo items, num and an isShow flag, and parcels them for
 * Android. writeToParcel writes count, then the list length, then each item through its own
 * writeToParcel, then num and isShow; createFromParcel reads them back in exactly that order.
 */
package com.garvolio.idlefishfeeding.base.bean.luckydraw

import android.os.Parcel
import android.os.Parcelable

data class LuckyDrawBean(
        val count: Int = 0,
        val items: MutableList<LuckyDrawInfo>,
        val num: Int = 0,
        var isShow: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count)
        // This length prefix tells createFromParcel how many item records follow, for example 3
        // means three LuckyDrawInfo blocks.
        dest.writeInt(items.size)
        items.forEach { item ->
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(num)
        dest.writeInt(if (isShow) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LuckyDrawBean> {
        override fun createFromParcel(parcel: Parcel): LuckyDrawBean {
            val count = parcel.readInt()
            val arrayCount = parcel.readInt()
            // Capacity is preset to the length read; a length of zero gives an empty list.
            val items = ArrayList<LuckyDrawInfo>(arrayCount)
            repeat(arrayCount) {
                items.add(LuckyDrawInfo.createFromParcel(parcel))
            }
            val num = parcel.readInt()
            val isShow = parcel.readInt() != 0
            return LuckyDrawBean(count, items, num, isShow)
        }

        override fun newArray(size: Int): Array<LuckyDrawBean?> {
            return arrayOfNulls(size)
        }
    }
}
