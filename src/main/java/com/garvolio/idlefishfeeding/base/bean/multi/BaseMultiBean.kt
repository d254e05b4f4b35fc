/*
 * Exposes mType as the list adapter's itemType; it defaults to 0 and can be changed later.
 */
package com.garvolio.idlefishfeeding.base.bean.multi

import com.chad.library.adapter.base.entity.MultiItemEntity

open class BaseMultiBean(var mType: Int = 0) : MultiItemEntity {
    override val itemType: Int
        get() = mType
}
