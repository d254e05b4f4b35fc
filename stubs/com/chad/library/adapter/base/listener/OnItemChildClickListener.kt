// Stand-in for the list-adapter library com.chad.library (BaseRecyclerViewAdapterHelper), which is
// published only outside the registries here: a tap on a child view registered with
// BaseQuickAdapter.addChildClickViewIds.
package com.chad.library.adapter.base.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

fun interface OnItemChildClickListener {
    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
