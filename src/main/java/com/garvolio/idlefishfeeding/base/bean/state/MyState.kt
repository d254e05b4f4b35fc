/*
 * Keeps a view's parent saved state together with a loading flag; writeToParcel writes the parent
 * state and then the flag as an int, and Creator reads them back in that order.
 */
package com.garvolio.idlefishfeeding.base.bean.state

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class MyState(
    val superSavedState: Parcelable?,
    val loading: Boolean
) : View.BaseSavedState(superSavedState),
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(superSavedState, flags)
        out.writeInt(if (loading) 1 else 0)
    }

    class Creator : Parcelable.Creator<MyState> {
        override fun createFromParcel(parcel: Parcel): MyState {
            // Reads in the same order writeToParcel wrote; any nonzero int restores loading as
            // true.
            return MyState(parcel.readParcelable(MyState::class.java.classLoader), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<MyState?> {
            return arrayOfNulls(size)

        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Parcelable unparceling looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MyState> = Creator()

    }
}
