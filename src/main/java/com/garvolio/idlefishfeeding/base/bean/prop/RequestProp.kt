/*
 * Carries a single prop id, defaulting to 0 and mutable after creation.
 */
package com.garvolio.idlefishfeeding.base.bean.prop

data class RequestProp(
        var propId: Int = 0
)
