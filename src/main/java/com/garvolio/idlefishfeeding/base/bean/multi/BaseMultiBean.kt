package com.garvolio.idlefishfeeding.base.bean.multi

import unnamed.a11

/**
 * itemType reads mType on each access, so reassigning mType changes the reported type.
 */
open class BaseMultiBean(var mType: Int = 0) : a11 {
    override val itemType: Int
        get() = mType
}
