// Stand-in for the list-adapter library com.chad.library (BaseRecyclerViewAdapterHelper), which is
// published only outside the registries here: an item that tells a multi-type adapter its view type.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
