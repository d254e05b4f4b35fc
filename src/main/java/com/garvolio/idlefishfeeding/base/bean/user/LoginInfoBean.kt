/*
 * Four mutable, nullable string fields, each null until separately assigned.
 */
package com.garvolio.idlefishfeeding.base.bean.user

data class LoginInfoBean(var tpId: String? = null, var tpName: String? = null, var icon: String? = null, var mail: String? = null)
