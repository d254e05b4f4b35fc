/*
 * Carries a first flag, a treasure type and treasure id text, and flattens them into an Android
 * Parcel and back; createFromParcel must read fields in the order writeToParcel writes them.
 */
package com.garvolio.idlefishfeeding.base.bean.box

import android.os.Parcel
import android.os.Parcelable
import unnamed.decodeText

data class UserBoxBean(
        val isFirst: Boolean = false,
        val treasureType: Int = 0,
        val treasureIds: String = decodeText("")
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0 and read back as true when nonzero.
        dest.writeInt(if (isFirst) 1 else 0)
        dest.writeInt(treasureType)
        dest.writeString(treasureIds)
    }

    companion object CREATOR : Parcelable.Creator<UserBoxBean> {
        override fun createFromParcel(parcel: Parcel): UserBoxBean {
            // A null string read for treasureIds throws here, because of the !! on that argument.
            return UserBoxBean(
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserBoxBean?> {
            return arrayOfNulls(size)
        }
    }
}
