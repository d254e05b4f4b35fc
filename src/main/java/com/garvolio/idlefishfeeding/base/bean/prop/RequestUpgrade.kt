/*
 * Bundles an upgrade's list position, a nullable result and message, and money defaulting to "0".
 */
package com.garvolio.idlefishfeeding.base.bean.prop

data class RequestUpgrade(
        var position: Int = -1,
        var result: UpgradePropLevel? = null,
        var message: String? = null,
        var upgradeMoney: String = "0"
)
