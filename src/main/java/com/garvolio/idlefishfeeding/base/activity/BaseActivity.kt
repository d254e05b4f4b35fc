/*
 * Base screen class whose onCreate runs a fixed order: immersive bar, initViews, initData,
 * observe, then the network-change observer. ViewModels come from a provider that is built lazily
 * and scoped to this activity. While the activity is started and the device is online, every Unit
 * that App's network callback posts opens a VirtualErrorDialog.
 */
package com.garvolio.idlefishfeeding.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvolio.idlefishfeeding.ui.dialog.VirtualErrorDialog
import com.gyf.immersionbar.ImmersionBar
import unnamed.NetworkStateManager
import unnamed.NetworkUtils

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Built on first use by getViewModel. Because it is scoped to this activity's ViewModelStore,
     * repeated calls with the same class return the same instance.
     */
    private var viewModelProvider: ViewModelProvider? = null

    /**
     * 获取 ViewModel，自动注入当前 Activity 作为 ViewModelStoreOwner
     */
    protected fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        if (viewModelProvider == null) {
            viewModelProvider = ViewModelProvider(this)
        }
        return viewModelProvider!!.get(modelClass)
    }

    /**
     * 在 Activity 创建时初始化 View 相关逻辑
     */
    protected open fun initViews() {
        // 子类可选实现
    }

    /**
     * 初始化沉浸式状态栏（可由子类覆写以定制行为）
     */
    protected open fun initImmersionBar() {
        // 默认实现
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .transparentBar()
            .init()
    }

    /**
     * 在 Activity 创建后调用的抽象方法，用于初始化业务数据
     * @param state Bundle? 用于恢复 Activity 状态
     */
    protected abstract fun initData(state: Bundle?)

    /**
     * Subscribes to the screen's LiveData; runs after initData.
     */
    protected open fun observe() {}

    open fun observeVirtualError() {
        val liveData = NetworkStateManager.getInstance().networkLiveData
        // The observer is bound to this activity's lifecycle. A new observer also receives the
        // last posted value, so a screen opened after a link change sees one event as soon as it
        // starts.
        liveData.observe(this) {
            // When offline, the event is dropped and no dialog is shown.
            if (!NetworkUtils.isOnline()) return@observe

            val dialog = VirtualErrorDialog.newInstance(66)
            VirtualErrorDialog.show(dialog, supportFragmentManager)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar()
        initViews()
        // savedInstanceState is null on a first launch and non-null when the activity is
        // recreated.
        initData(savedInstanceState)
        observe()
        observeVirtualError()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 可在子类覆写以清理资源
    }
}
