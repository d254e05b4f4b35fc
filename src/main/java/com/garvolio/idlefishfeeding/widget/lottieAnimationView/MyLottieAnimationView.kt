package com.garvolio.idlefishfeeding.widget.lottieAnimationView

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import unnamed.LogUtils

/**
 * The app's Lottie view. A composition that fails to load (a missing or broken asset) is logged
 * and leaves the view empty instead of crashing the app, which Lottie does by default. It adds
 * the calls the main screen makes on the food animation: [play] plays it from where it stands,
 * [reset] stops it and returns to the frame it had when [play] was called, and [start] resumes it.
 */
open class MyLottieAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    private var frameBeforePlay = 0

    init {
        setFailureListener { LogUtils.log("MyLottieAnimationView: composition failed: ${it.message}") }
    }

    fun addCompositionLoadedListener(listener: LottieOnCompositionLoadedListener): Boolean =
        addLottieOnCompositionLoadedListener(listener)

    fun play() {
        frameBeforePlay = frame
        playAnimation()
    }

    fun reset() {
        cancelAnimation()
        frame = frameBeforePlay
    }

    fun start() = resumeAnimation()
}
