/*
 * Sets up process-wide state when the app starts and links it to screen-level behaviour.
 * initBaseComponents stores the instance that createApplication returns, so it must run before
 * anything reads that instance. initApp then initializes MMKV, starts install-referrer capture,
 * sets the device flag, and registers process lifecycle observers. It also pre-initializes Umeng
 * analytics and prepares the open-app ad. Outside Chinese locales, a ConnectivityManager callback
 * turns each link-property change into a Unit posted to NetworkStateManager's LiveData, which both
 * base activity classes observe.
 */
package com.garvolio.idlefishfeeding.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.garvolio.idlefishfeeding.base.activity.BaseActivity
import com.garvolio.idlefishfeeding.base.application.BaseApplication
import com.garvolio.idlefishfeeding.ui.splash.activity.SplashActivity
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import unnamed.ActivityStackHolder
import unnamed.AdSdkInitializer
import unnamed.AppPreferences
import unnamed.BackgroundMusic
import unnamed.InstallReferrerHelper
import unnamed.LogUtils
import unnamed.NetworkStateManager
import unnamed.NetworkUtils
import unnamed.OpenAppAdManager
import unnamed.installRefreshViews

class App : BaseApplication() {

    companion object {
        /**
         * lateinit: reading it before initBaseComponents has assigned it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
    }

    override fun initApp() {
        initMmkv()
        initInstallReferrer()
        AppPreferences.setFirstAuthDevices(true)

        // 注册所有生命周期回调（使用统一管理类）
        registerLifecycleObservers()
        preInitUmeng()
        initOpenAppAd()
    }

    override fun initBaseComponents() {
        instance = this
        installRefreshViews()
    }

    override fun createApplication(): BaseApplication {
        return instance
    }

    private fun initInstallReferrer() {
        // Capture starts only while the stored validation flag is false, so it repeats on every
        // launch until that flag is set.
        if (!AppPreferences.isInstallReferrerValidation()) {
            InstallReferrerHelper.getInstance().start(this)
        }
    }

    /**
     * 注册生命周期观察者
     * 推荐使用 ProcessLifecycleOwner 监听整个应用的生命周期
     */
    private fun registerLifecycleObservers() {
        // 1. 使用 Unnamed.ActivityStackHolder 追踪 Activity 栈
        ActivityStackHolder.getInstance().register(this)
        // ProcessLifecycleOwner sends onCreate once per process, so the callback registration and
        // the music start happen once, not once per activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // For a Chinese locale no callback is registered, networkCallback stays null, and
                // the cleanup in onDestroy skips the unregister call.
                if (!NetworkUtils.isChineseLocale()) {
                    registerNetworkCallback()
                }
                BackgroundMusic.start()
            }

            override fun onPause(owner: LifecycleOwner) {
                BackgroundMusic.pause()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                BackgroundMusic.stop()
                BackgroundMusic.clear()
                networkCallback?.let {
                    val connectivityManager =
                        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    connectivityManager.unregisterNetworkCallback(it)
                }
            }
        })
    }

    private fun initMmkv() {
        MMKV.initialize(this)
    }

    /**
     * Non-null only after registerNetworkCallback has run. The cleanup in onDestroy depends on
     * this null check.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Each call builds a new instance; registerNetworkCallback keeps the first one in
     * networkCallback so that later calls reuse it.
     */
    private fun createNetworkCallback(): NetworkChangeCallback {
        return NetworkChangeCallback()
    }


    /**
     * 初始化开屏广告功能
     */
    private fun initOpenAppAd() {
        // 初始化广告 SDK
        AdSdkInitializer.init(this)

        // 初始化开屏广告管理器
        OpenAppAdManager.getInstance().init()

        // 注册到前台/后台状态监听
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            // The process resumes when the first activity comes back to the foreground. No ad is
            // shown over SplashActivity or over any activity that is not a BaseActivity. For
            // example, a BaseVerticalActivity subclass extends AppCompatActivity directly, so
            // returning to one shows no ad.
            override fun onResume(owner: LifecycleOwner) {
                val topActivity = ActivityStackHolder.getInstance().currentActivity
                if (topActivity !is BaseActivity || topActivity is SplashActivity) {
                    return
                }
                // 触发开屏广告显示
                OpenAppAdManager.getInstance().show(topActivity)
            }

            override fun onStop(owner: LifecycleOwner) {

            }
        })
    }

    fun preInitUmeng() {
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "Google Play")
        // Only preInit runs unless the stored Umeng permission flag is true; initUmeng can
        // complete the setup when it is called later.
        if (AppPreferences.isUmPermission()) {
            initUmeng()
        }
    }

    fun initUmeng() {
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","Google Play", UMConfigure.DEVICE_TYPE_PHONE, null);
        // Automatic page collection is set after UMConfigure.init, so it applies only when the
        // full init has run.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private fun registerNetworkCallback() {
        // The callback is created once, and the same object is passed to the unregister call in
        // onDestroy.
        if (networkCallback == null) {
            networkCallback = createNetworkCallback()
        }
        networkCallback?.let { callback ->
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A default NetworkRequest.Builder requires NOT_VPN, so removing it lets VPN networks
            // match the request as well.
            val request = NetworkRequest.Builder()
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                .build()
            connectivityManager.registerNetworkCallback(request, callback)
        }
    }

    private class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {
        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties)
            LogUtils.log("registerNetwork  onLinkPropertiesChanged ----> $network  ")
            // The callback runs on a ConnectivityManager thread, so postValue is used. Several
            // changes posted before the main thread runs collapse into one delivery to observers.
            NetworkStateManager.getInstance().networkLiveData.postValue(Unit)
        }
    }
}
