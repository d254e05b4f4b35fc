// Stand-in for the Umeng analytics SDK's configuration entry point (not served by the registries here).
// It sends nothing: it records what the app tells it, so that the app and its tests can read it back.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    /** Every call, in order, e.g. "preInit:key:channel", "init:key:channel", "policy:true". */
    @JvmStatic
    val events = mutableListOf<String>()

    @JvmStatic
    var isInit = false
        private set

    @JvmStatic
    fun preInit(context: Context, appKey: String?, channel: String?) {
        events += "preInit:$appKey:$channel"
    }

    @JvmStatic
    fun init(context: Context, appKey: String?, channel: String?, deviceType: Int, pushSecret: String?) {
        events += "init:$appKey:$channel"
        isInit = true
    }

    @JvmStatic
    fun submitPolicyGrantResult(context: Context, granted: Boolean) {
        events += "policy:$granted"
    }
}
