/*
 * Handles the result of a user load. It always hides mLoadingFl and, on first startup, the tips
 * animation, and a null user stops there. For a user, it caches the data and runs one-time setup
 * while the first-auth flag is set. It then notifies observers, starts the follow-up loads and
 * starts the idle timer.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import android.view.View
import com.garvolio.idlefishfeeding.base.bean.user.UserBean
import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding
import com.garvolio.idlefishfeeding.ui.dialog.UpgradeAppDialog
import com.garvolio.idlefishfeeding.widget.CountdownController
import unnamed.ShareViewModelHolder
import unnamed.AppPreferences
import unnamed.UserCache

/**
 * 用户数据加载处理器
 *
 * @property binding 主界面视图绑定
 * @property activity 主界面实例
 * @constructor 创建用户数据加载处理器
 */
internal class UserLoadHandler(
    private val binding: ActivityMainBinding,
    private val activity: MainActivity
) : (UserBean?) -> Unit {

    override fun invoke(userBean: UserBean?) = onUserLoaded(userBean)

    /**
     * 当用户数据加载完成时调用
     *
     */
    private fun onUserLoaded(userBean: UserBean?) {
        hideLoadingIndicator()
        cancelActivationHint()

        userBean?.let {
            cacheUserData(it)
            if (checkIfNeedShowDialog()) {
                // The flag is cleared before the upgrade check, so a later load skips this branch
                // even when a forced update returns below.
                AppPreferences.setFirstAuthDevices(false)
                // A forced update returns here and skips referrer detection, the ad load, the
                // login event, the follow-up loads and the idle timer. An optional update
                // continues.
                if (showUpgradeDialogIfNeeded(it)) return
                setupInstallReferrerDetection()
                loadGlAd()
            }
            notifyUserLogin()
            continuousLoad()
            startIdleTimer()
        }
    }

    /**
     * 启动空闲倒计时计时器
     */
    private fun startIdleTimer() {
        CountdownController.getInstance().startIdleTimer(activity)
    }

    /**
     * 隐藏加载指示器
     */
    private fun hideLoadingIndicator() {
        binding.mLoadingFl.visibility = View.GONE
    }

    /**
     * 取消激活提示计时器
     */
    private fun cancelActivationHint() {
        if (activity.isFirstStartup) {
            activity.hideTipsLottie()
            // Clearing the flag means the tips are hidden only on the first load after startup.
            activity.isFirstStartup = false
        }
    }

    /**
     * 缓存用户数据
     *
     */
    private fun cacheUserData(userBean: UserBean) {
        UserCache.saveUser(userBean)
    }

    /**
     * 检查是否需要显示对话框
     *
     */
    private fun checkIfNeedShowDialog(): Boolean {
        return AppPreferences.isFirstAuthDevices()
    }

    /**
     * 如果需要显示升级对话框
     *
     * @return 是否为强制更新
     */
    private fun showUpgradeDialogIfNeeded(userBean: UserBean): Boolean {
        if (userBean.hasUpdate) {
            val dialog = UpgradeAppDialog.newInstance(userBean.force, userBean.updateUrl)
            UpgradeAppDialog.show(dialog, activity.supportFragmentManager)
            // For example, hasUpdate true with force false shows the dialog but returns false, so
            // loading continues.
            return userBean.force
        } else {
            return false
        }
    }

    /**
     * 设置安装来源检测
     */
    private fun setupInstallReferrerDetection() {
        if (!AppPreferences.isInstallReferrerValidation()) {
            activity.getGoogleReferrerSource()
        }
    }

    /**
     * 加载广告
     */
    private fun loadGlAd() {
        activity.mViewModel.loadAd()
    }

    /**
     * 通知用户已登录
     */
    private fun notifyUserLogin() {
        ShareViewModelHolder.get().userLoadedEvent.postValue(Unit)
    }

    /**
     * 继续加载其他数据
     */
    private fun continuousLoad() {
        activity.mViewModel.loadLuckyDraw()
        // Loading is shown just before requestPropLoad, the same pair of steps NetworkRetryAction
        // uses. PropsLoadHandler hides it again once props arrive.
        binding.mPropView.setLoadingVisible(true)
        activity.mViewModel.requestPropLoad()
        activity.mViewModel.refreshStoreState()
        activity.mViewModel.requestUserBox()
        activity.updateBackgroundMusic()
    }
}
