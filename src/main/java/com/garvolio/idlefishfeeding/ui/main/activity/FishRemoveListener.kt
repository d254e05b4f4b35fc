/*
 * Detaches a fish view from the main layout's root when its animation ends; since onAnimationEnd
 * also follows a cancel, cancelled views are removed too.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding
import com.garvolio.idlefishfeeding.widget.FishView

class FishRemoveListener(private val binding: ActivityMainBinding, private val view: FishView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        binding.root.removeView(view)
    }
}
