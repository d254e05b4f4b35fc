/*
 * Lottie view that installs a logging failure listener on every instance, whichever constructor
 * creates it.
 */
package com.garvolio.idlefishfeeding.widget.lottieAnimationView

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import unnamed.LogUtils

/**
 * The app's Lottie view. A composition that fails to load (a missing or broken asset) is logged
 * and leaves the view empty instead of crashing the app, which Lottie does by default.
 */
open class MyLottieAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    init {
        setFailureListener { LogUtils.log("MyLottieAnimationView: composition failed: ${it.message}") }
    }
}
