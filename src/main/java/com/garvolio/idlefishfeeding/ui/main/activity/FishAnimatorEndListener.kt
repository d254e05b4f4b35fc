/*
 * Listener on a fish view's ObjectAnimator that, when the animation ends, either hands the fish to
 * finishFishFlight or removes its view. Cancels are recorded in a shared Ref, because
 * onAnimationEnd also runs after a cancel.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding
import com.garvolio.idlefishfeeding.widget.FishView
import kotlin.jvm.internal.Ref

class FishAnimatorEndListener(private val animatorRef: Ref.ObjectRef<ObjectAnimator>, private val animator: ObjectAnimator, private val activity: MainActivity, private val binding: ActivityMainBinding, private val text: String, private val view: FishView, private val index: Int, private val keep: Boolean) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        // Remember the cancelled animator so its end does not start the animation again
        animatorRef.element = animator
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.fishAnimators.remove(animation)
        if (binding.mProgressView.addProgressStatus) {
            val runningAnim = animatorRef.element
            // While progress is being added, only a run that was not recorded as cancelled goes to
            // finishFishFlight and skips the removal below.
            if (runningAnim == null || runningAnim != animation) {
                activity.finishFishFlight(text, view, index, keep)
                return
            }
        }
        // With keep set, the view stays in fishViews and is only detached from the root.
        if (!keep) {
            activity.fishViews.remove(view)
        }
        binding.root.removeView(view)
    }
}
