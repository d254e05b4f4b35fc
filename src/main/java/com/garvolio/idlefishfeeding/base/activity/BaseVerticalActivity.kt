/*
 * Base screen for portrait-only activities, with the same onCreate order as BaseActivity but no
 * observe hook and no ViewModel helper. It fixes the orientation before super.onCreate and applies
 * a full-screen immersive bar. On network-change events from NetworkStateManager it logs each
 * event and opens VirtualErrorDialog when online. It extends AppCompatActivity rather than
 * BaseActivity, so App's foreground handler never shows the open-app ad over these screens.
 */
package com.garvolio.idlefishfeeding.base.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garvolio.idlefishfeeding.ui.dialog.VirtualErrorDialog
import com.gyf.immersionbar.ImmersionBar
import unnamed.LogUtils
import unnamed.NetworkStateManager
import unnamed.NetworkUtils

abstract class BaseVerticalActivity : AppCompatActivity() {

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
            .fullScreen(true)
            .fitsSystemWindows(true)
            .statusBarColor(2131100452)
            .init()
    }

    /**
     * 在 Activity 创建后调用的抽象方法，用于初始化业务数据
     * @param state Bundle? 用于恢复 Activity 状态
     */
    protected abstract fun initData(state: Bundle?)

    open fun observeVirtualError() {
        val liveData = NetworkStateManager.getInstance().networkLiveData
        liveData.observe(this) {
            // The log runs for every delivered event, before the online check, so offline events
            // appear in the log too.
            LogUtils.log("registerNetwork    ----> " + " showVirtualError")
            if (!NetworkUtils.isOnline()) return@observe

            val dialog = VirtualErrorDialog.newInstance(66)
            VirtualErrorDialog.show(dialog, supportFragmentManager)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 26 exactly, the current orientation is locked; on every other version, portrait
        // is requested.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The orientation request comes before super.onCreate so it is already set while the
        // activity is being created.
        super.onCreate(savedInstanceState)
        initImmersionBar()
        initViews()
        initData(savedInstanceState)
        // Observation starts last, after initData, so subclass data setup has finished before any
        // dialog can appear.
        observeVirtualError()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 可在子类覆写以清理资源
    }
}
