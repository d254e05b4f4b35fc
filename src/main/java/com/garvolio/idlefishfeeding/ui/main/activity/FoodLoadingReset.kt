/*
 * Shows the food loading view, clears the progress view's addProgressStatus flag, and then asks
 * the activity's view model for a box through requestAcquireBox.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import android.view.View
import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding

/**
 * 食物加载重置
 *
 * @property binding 主界面视图绑定
 * @property activity 主界面实例
 * @constructor 创建食物加载重置
 */
internal class FoodLoadingReset(
    private val binding: ActivityMainBinding,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        binding.mFoodViewLoading.visibility = View.VISIBLE
        binding.mProgressView.addProgressStatus = false
        activity.mViewModel.requestAcquireBox()
    }
}
