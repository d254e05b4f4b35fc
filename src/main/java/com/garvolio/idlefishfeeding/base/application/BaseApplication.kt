/*
 * Abstract application base that also owns the app-wide ViewModelStore; subclasses supply three
 * hooks, called in this order: initBaseComponents and createApplication during attachBaseContext,
 * then initApp in onCreate.
 */
package com.garvolio.idlefishfeeding.base.application

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

abstract class BaseApplication: Application(), ViewModelStoreOwner {

    private lateinit var mAppViewModelStore: ViewModelStore

    companion object {
        lateinit var baseInstance: BaseApplication

        fun isDebuggable(): Boolean {
            // Calling this before attachBaseContext has assigned baseInstance throws, because it
            // is lateinit; returns true only when the debuggable flag bit is set in
            // applicationInfo.
            return baseInstance.applicationInfo != null && (baseInstance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) !=0
        }
    }

    override fun attachBaseContext(base: Context) {
        initBaseComponents()
        // Whatever object createApplication returns becomes baseInstance, so isDebuggable reads
        // that object's applicationInfo.
        baseInstance = createApplication()
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        // Created before initApp so the hook can already use viewModelStore; reading
        // viewModelStore before this line throws, since the backing field is lateinit.
        mAppViewModelStore = ViewModelStore()
        initApp()
    }

    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore

    /**
     * 创建子类Application
     */
    abstract fun createApplication(): BaseApplication

    /**
     * 初始化基础组件
     */
    abstract fun initBaseComponents()

    /**
     * 初始化业务组件
     */
    abstract fun initApp()
}
