/*
 * A frame layout shows each value passed to setUsePropValue as an outlined white label that rises,
 * drifts sideways and fades, then removes it. All three animators start together in one
 * AnimatorSet, and only their delays separate them. The fade runs from 400 to 1200 ms, the rise of
 * 600 px from 400 to 1400 ms, and a random drift of -199 to 199 px from 600 to 1600 ms. Each call
 * adds its own label, so several can be in flight at once.
 */
package com.garvolio.idlefishfeeding.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.garvolio.idlefishfeeding.R
import java.util.Random
import unnamed.NumberHelper
import unnamed.dpToPx

class ShowNumView @JvmOverloads constructor(
    val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {

    private var bulletLevel = "1"

    private val offsets = floatArrayOf(-30f, -20f, 0f, 20f, 30f)

    /**
     * Sign multiplier; a random index picks leftward or rightward drift for each label.
     */
    private val directions = intArrayOf(-1, 1)


    /**
     * translationX
     */
    private fun translationXAnimator(
        target: View, startValue: Float, endValue: Float, duration: Long, delay: Long
    ) = ObjectAnimator.ofFloat(target, "translationX", startValue, endValue).apply {
        // Linear timing keeps the motion at constant speed, and startDelay counts from when the
        // set starts.
        interpolator = LinearInterpolator()
        startDelay = delay
        setDuration(duration)
    }

    /**
     * translationY
     */
    private fun translationYAnimator(
        target: View, startValue: Float, endValue: Float, duration: Long, delay: Long
    ) = ObjectAnimator.ofFloat(target, "translationY", startValue, endValue).apply {
        interpolator = LinearInterpolator()
        startDelay = delay
        setDuration(duration)
    }

    /**
     * alpha
     */
    private fun alphaAnimator(
        target: View, startValue: Float, endValue: Float, duration: Long, delay: Long
    ) = ObjectAnimator.ofFloat(target, "alpha", startValue, endValue).apply {
        interpolator = LinearInterpolator()
        startDelay = delay
        setDuration(duration)
    }

    /**
     * 子弹
     *
     * @param count
     */
    fun setBulletLevel(count: String) {
        this.bulletLevel = count
    }

    /**
     * 使用道具值
     *
     * @param count
     */
    fun setUsePropValue(count: String) {
        // 创建文本视图
        val textView = StrokeTextView(mContext).apply {
            // A fresh view is built on every call, so earlier labels keep animating on their own.
            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            ).apply {
                // Centred, then nudged by random start and end margins of 0 to 50 dp each, so the
                // labels do not stack exactly.
                gravity = Gravity.CENTER

                // 随机左右边距
                val randomOffset1 = dpToPx((0..50).random())
                val randomOffset2 = dpToPx((0..50).random())
                marginStart = randomOffset1
                marginEnd = randomOffset2
            }
            this.layoutParams = layoutParams

            setTextColor(ContextCompat.getColor(mContext, R.color.white))
            // The size is given in pixels taken from a dimen, so no further unit scaling applies.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.resources.getDimensionPixelSize(R.dimen._50dp).toFloat()
            )
            setTypeface(
                Typeface.createFromAsset(
                    mContext.assets, "font/glf_12bold.TTF"
                )
            )
            // 格式化显示的文本
            text = String.format(
                mContext.getString(R.string.reduce), NumberHelper.format(count)
            )
        }
        // 添加视图到布局
        addView(textView)

        // 创建上升和淡出动画集合
        val animationSet = AnimatorSet().apply {
            // 垂直移动动画（400ms 开始延迟，持续 1000ms）
            play(
                translationYAnimator(
                    target = textView, startValue = 0f, endValue = -600f, duration = 1000, delay = 400
                )
            ).apply {
                // 随机水平偏移（方向随机）
                val randomOffset = (Random().nextInt(200) * directions[Random().nextInt(2)]).toFloat()
                // 水平移动动画（600ms 开始延迟，持续 1000ms）
                with(
                    translationXAnimator(
                        target = textView, startValue = 0f, endValue = randomOffset, duration = 1000, delay = 600
                    )
                )
                // 淡出动画（400ms 开始延迟，持续 800ms）
                with(
                    alphaAnimator(
                        target = textView, startValue = 1f, endValue = 0f, duration = 800, delay = 400
                    )
                )
            }
            // 启动动画集合
            start()

            // 动画结束后移除视图
            addListener(object : AnimatorListenerAdapter() {
                // The set ends with its longest child at 1600 ms, so the label stays attached but
                // fully transparent for 400 ms after the fade.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // removeViewInLayout drops the label without requesting a new layout pass.
                    removeViewInLayout(textView)
                }
            })
        }

    }

}
