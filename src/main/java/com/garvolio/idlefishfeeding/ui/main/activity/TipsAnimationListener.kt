/*
 * Listens to the tips animation and acts only in onAnimationEnd. There it records activity with
 * the CountdownController and then hides the mTipsLottie view. The start, repeat and cancel
 * callbacks do nothing.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import android.animation.Animator
import android.view.View
import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding
import com.garvolio.idlefishfeeding.widget.CountdownController

/**
 * 提示动画监听器
 *
 * @property binding 主界面视图绑定
 * @constructor 创建提示动画监听器
 */
internal class TipsAnimationListener(
    private val binding: ActivityMainBinding
) : Animator.AnimatorListener{
    /**
     * 动画开始时的回调
     */
    override fun onAnimationStart(animation: Animator) { }

    /**
     * 动画重复时的回调
     */
    override fun onAnimationRepeat(animation: Animator) { }

    /**
     * 动画取消时的回调
     */
    override fun onAnimationCancel(animation: Animator) { }

    /**
     * 动画结束时的回调
     * 更新最后活动时间并隐藏提示动画
     */
    override fun onAnimationEnd(animation: Animator) {
        // A cancelled animation also reaches this point, because Android's Animator calls
        // onAnimationEnd after onAnimationCancel.
        CountdownController.getInstance().updateLastActivityTime()
        binding.mTipsLottie.visibility = View.GONE
    }
}
