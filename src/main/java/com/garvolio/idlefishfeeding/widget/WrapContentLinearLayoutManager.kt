/*
 * Linear layout manager whose layout pass catches IndexOutOfBoundsException and logs its message
 * instead of letting it propagate.
 */
package com.garvolio.idlefishfeeding.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.LogUtils

/**
 * A vertical LinearLayoutManager that survives the "Inconsistency detected" crash RecyclerView
 * throws when the adapter's data changed without a matching notify: the layout pass is dropped
 * and logged, and the next notify lays the list out again.
 */
class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            LogUtils.log("WrapContentLinearLayoutManager: ${e.message}")
        }
    }
}
