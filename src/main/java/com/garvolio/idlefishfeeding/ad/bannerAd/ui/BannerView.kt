/*
 * Shows one banner ad for a placement in a frame that stays hidden until a load succeeds.
 * Attaching to a window reuses the banner cached under the placement id, or starts a load job that
 * runs fetchBanner on the main thread and hands onSuccess and onFail to the ad manager. onFail
 * drives the fallback: delayed retries, then the next strategy, then a report of total failure.
 * Detaching drops the views, cancels the job and clears the cache entry.
 */
package com.garvolio.idlefishfeeding.ad.bannerAd.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdManager
import unnamed.LogUtils

@SuppressLint("ViewConstructor")
class BannerView @JvmOverloads constructor(
    context: Context,
    inLifecycle: Lifecycle,
    placementId: String,
    attrs: AttributeSet? = null,
    mBannerStrategy: List<Int> = listOf(0, 2),
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), LifecycleOwner {
    override val lifecycle: Lifecycle = inLifecycle
    val placementId: String = placementId
    val bannerStrategy: List<Int> = mBannerStrategy
    private var retryCount: Int = 0
    private var bannerShown = false
    private var allFailCallback: (() -> Unit)? = null
    private var successCallback: ((View) -> Unit)? = null
    private var loadJob: Job? = null

    init {
        visibility = GONE
    }

    fun setAllFailCallback(callback: () -> Unit) {
        allFailCallback = callback
    }

    fun setSuccessCallback(callback: (View) -> Unit) {
        successCallback = callback
    }

    /**
     * Removes the banner from any former parent first, since a view can have only one parent.
     */
    fun attachToContainer(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
        removeAllViews() // 保证只留当前显示的
        addView(view) // 可加LayoutParams
    }

    /**
     * A mutable copy of the strategies, so onFail can drop entries from its front while
     * bannerStrategy keeps the full list.
     */
    val strategyList = ArrayList<Int>(mBannerStrategy)

    val onSuccess = {
        bannerShown = true
        successCallback?.invoke(this@BannerView)
        visibility = VISIBLE
    }
    /**
     * With the default [0, 2], there are three attempts on 0 (the first load plus two retries).
     * Then 0 is removed and there are three attempts on 2, and then allFailCallback runs, for at
     * most six loads.
     */
    val onFail = {
        LogUtils.log("bannerView failed")
        if (!bannerShown) {
            if (retryCount < 2) { // 1. 重试2次
                retryCount++
                startLoadJob()
            } else {
                if (strategyList.size > 1) { // 2. 切换策略
                    strategyList.removeAt(0)
                    clearCache()
                    retryCount = 0
                    startLoadJob()
                } else { // 3. 全都失败
                    clearCache()
                    allFailCallback?.invoke()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ensureBannerLoaded()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeAllViews()
        AdManager.get().cache().put(placementId, null)
        loadJob?.cancel()
        loadJob = null
        clearCache()
        // The banner is gone with its views, so attaching again loads a new one.
        bannerShown = false
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
    }

    fun clearCache() {
        AdManager.get().cache().put(placementId, null)
    }

    suspend fun fetchBanner() {
        withContext(Dispatchers.Main) {
            // The handlers may be invoked later by the ad manager; a null return leaves nothing to
            // cache or attach.
            val banner = AdManager.get().loadBanner(context, strategyList, onSuccess, onFail)
            LogUtils.log("bannerView getBanner ${banner}")
            if (banner == null) {
                return@withContext
            }
            withContext(Dispatchers.Main) {
                // Caching lets ensureBannerLoaded reuse this banner instead of loading again.
                AdManager.get().cache().put(placementId, banner)
                attachToContainer(banner)
            }
        }
    }

    fun startLoadJob() {
        loadJob?.cancel()
        loadJob = null
        // The previous job is cancelled first, so only one load or retry runs at a time.
        loadJob = lifecycleScope.launch(start = CoroutineStart.LAZY) {
            LogUtils.log("bannerView startJob")
            if (bannerShown) return@launch // 已有结果不继续重试
            // Only retries wait, so the first attempt after a strategy switch (retryCount reset to
            // 0) loads at once.
            if (retryCount != 0) { // 自动重试前先等待2秒钟
                delay(2000L)
                // 重试期间已经拿到新结果，不进行拉取
                if (bannerShown || retryCount > 2) return@launch
            }
            fetchBanner()
        }
        loadJob?.start()
    }

    fun ensureBannerLoaded() {
        // An active job is still loading or waiting out a retry delay.
        if (loadJob?.isActive == true) return // 正在重试中，不再重复
        val cachedBanner = AdManager.get().cache().get(placementId)
        if (cachedBanner != null) {
            // A cached banner already in a window is left where it is; otherwise it is moved into
            // this frame.
            if (!cachedBanner.isAttachedToWindow) {
                attachToContainer(cachedBanner)
            }
        } else {
            startLoadJob()
        }
    }
}
