/*
 * Holds device and install details that travel with requests as Params.device. It has no
 * constructor arguments, so callers create it empty and then assign each mutable field, and any
 * field left unassigned stays null.
 */
package com.garvolio.idlefishfeeding.http.utils

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class AndroidAdsParam : Serializable {
    var serialno: String? = null
    var token: String? = null
    var source: String? = null
    var sourceSub: String? = null
    var osBid: String? = null
    var brand: String? = null
    var model: String? = null
    var osRelease: String? = null
    var gaid: String? = null
    /**
     * isRoot and isEmulator are nullable Ints rather than Booleans, so null stays distinct from
     * any value that was set.
     */
    var isRoot: Int? = null
    var isEmulator: Int? = null
    var fingerprint: String? = null
    var advertise: String? = null
    var androidId: String? = null
    var imei: String? = null
    var imsi: String? = null
    var screenSize: String? = null
    var gas: String? = null
    var getlac: String? = null
    var getcid: String? = null
    var country: String? = null
    var lang: String? = null
    var adId: String? = null
    var networkOperator: String? = null
    var macAddress: String? = null
    var phoneType: String? = null
    var simCountryIos: String? = null
    var simOperator: String? = null
    var simSerialNumber: String? = null
    var networkCountryIso: String? = null
    var simOperatorName: String? = null
    var romDisplay: String? = null
    var minSdk: String? = null
    var screenDensity: String? = null
    var product: String? = null
    var board: String? = null
    var bootloader: String? = null
    var bluetoothAdress: String? = null
    var manufacturer: String? = null
}
