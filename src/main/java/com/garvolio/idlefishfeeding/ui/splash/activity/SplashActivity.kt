/*
 * Runs the launch screen: it first makes sure the analytics consent flag is set, then checks
 * locale and network and asks the view model for user info, and opens the main screen once that
 * info arrives. mViewModel must be set by initViews before checkEnvironmentAndProceed runs, or the
 * lateinit access throws. A user-info result starts a short status poll and then hands the launch
 * intent's data to MainActivity. A user-action error shows a dialog whose retry button reruns the
 * same check.
 */
package com.garvolio.idlefishfeeding.ui.splash.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.garvolio.idlefishfeeding.app.App
import com.garvolio.idlefishfeeding.base.activity.BaseActivity
import com.garvolio.idlefishfeeding.ui.dialog.NetworkErrorDialog
import com.garvolio.idlefishfeeding.ui.dialog.UMPermissionDialog
import com.garvolio.idlefishfeeding.ui.dialog.VirtualErrorDialog
import com.garvolio.idlefishfeeding.ui.main.activity.MainActivity
import com.garvolio.idlefishfeeding.ui.main.viewmodel.MainViewModel
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityStackHolder
import unnamed.AppPreferences
import unnamed.InitStatusManager
import unnamed.NetworkUtils

class SplashActivity : BaseActivity() {
    private lateinit var mViewModel: MainViewModel

    public override fun initData(savedInstanceState: Bundle?) {
        // With consent already stored, the check runs at once; without it, the check runs only
        // from the agree callback.
        if (AppPreferences.isUmPermission) {
            checkEnvironmentAndProceed()
        } else {
            val dialog = UMPermissionDialog.newInstance()
            dialog.setOnAgreeListener {
                // The flag is saved before the SDK init, so later launches take the first branch.
                AppPreferences.isUmPermission = true
                UMConfigure.submitPolicyGrantResult(App.instance.applicationContext, true)
                App.instance.initUmeng()
                dialog.dismiss()
                checkEnvironmentAndProceed()
            }
            UMPermissionDialog.show(dialog, supportFragmentManager)
        }
    }

    override fun initViews() {
        mViewModel = getViewModel(MainViewModel::class.java)
    }

    override fun observe() {
        // These two values are shared by every emission of the observer below and never reset, so
        // the 25-poll budget covers the activity's whole life, not each emission.
        var virtualStatusReady = false
        var pollCount = 0

        mViewModel.userBeanData.observe(this) {
            // Poll the status up to 25 times, 100 ms apart, before opening the main screen
            mViewModel.viewModelScope.launch {
                // Worst case is 25 checks 100 ms apart, about 2.5 s. The main screen opens whether
                // or not the status became ready.
                while (!virtualStatusReady && pollCount < 25) {
                    virtualStatusReady = InitStatusManager.getInstance().isReady()
                    pollCount++
                    delay(100)
                }
                startMainActivity()
            }
        }

        mViewModel.userActionResult.observe(this) {
            val dialog = NetworkErrorDialog.newInstance(it.code, it.message)
            // The left button closes every activity held by the stack holder; the right button
            // retries the whole check.
            dialog.setOnLeftClickListener {
                ActivityStackHolder.getInstance().finishAll()
            }
            dialog.setOnRightClickListener {
                checkEnvironmentAndProceed()
            }
            NetworkErrorDialog.show(dialog, supportFragmentManager)
        }
    }

    private fun checkEnvironmentAndProceed() {
        // Branch order matters: a Chinese locale proceeds whatever the connectivity, while other
        // locales proceed only when isOnline is false and get error dialog 66 when online.
        when {
            NetworkUtils.isChineseLocale() -> {
                mViewModel.requestUserInfo()
            }

            NetworkUtils.isOnline() -> {
                showVirtualErrorDialog(66)
            }

            else -> {
                mViewModel.requestUserInfo()
            }
        }
    }

    private fun showVirtualErrorDialog(errorType: Int) {
        val dialog = VirtualErrorDialog.newInstance(errorType)
        VirtualErrorDialog.show(dialog, supportFragmentManager)
    }

    private fun startMainActivity() {
        startActivity(Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The launching intent's data is forwarded to MainActivity, and finish then removes
            // the splash screen from the back stack.
            data = intent.data
        })
        finish()
    }
}
