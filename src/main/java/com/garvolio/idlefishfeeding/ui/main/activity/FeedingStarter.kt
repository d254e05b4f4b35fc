package com.garvolio.idlefishfeeding.ui.main.activity

import android.view.View
import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding
import com.garvolio.idlefishfeeding.widget.CountdownController
import kotlin.jvm.internal.Lambda
import unnamed.AppPreferences

/**
 * 喂食启动器
 *
 *
 * @property binding 主界面视图绑定
 * @property activity 主界面实例
 * @constructor 创建喂食启动器
 */
internal class FeedingStarter(
    private val binding: ActivityMainBinding,
    private val activity: MainActivity
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The countdown stops before feeding, and the game view stays disabled until something
        // re-enables it.
        CountdownController.getInstance().stopCountdown()
        AppPreferences.setSettingIsShowHintDialog(true)
        binding.mFoodViewLoading.visibility = View.VISIBLE
        binding.mFoodView.play()
        binding.mMainGameView.isEnabled = false
        activity.startFeeding()
    }
}
