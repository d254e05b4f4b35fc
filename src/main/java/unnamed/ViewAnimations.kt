/*
 * View fades, an animator duration adjustment, the counters' pulse animation and Coil image
 * loading with a placeholder.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.ContentResolver
import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.load
import com.garvolio.idlefishfeeding.R

/** Shows [view] and fades it in from transparent. */
fun fadeIn(view: View, duration: Long = 300L) {
    // Cancels a running fade first, so the alpha and visibility set next are not overtaken by that
    // fade's steps.
    view.animate().cancel()
    view.alpha = 0f
    view.visibility = View.VISIBLE
    // A ViewPropertyAnimator keeps its listener between animations; clearing it stops a fadeOut
    // listener from hiding the view when this fade ends.
    view.animate().alpha(1f).setDuration(duration).setListener(null).start()
}

/** Fades [view] out and then hides it (GONE); [listener] hears the fade's end as well. */
fun fadeOut(view: View, listener: Animator.AnimatorListener? = null, duration: Long = 300L) {
    view.animate().cancel()
    view.animate().alpha(0f).setDuration(duration).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
            // Alpha goes back to 1, so a later plain VISIBLE shows the view fully.
            view.alpha = 1f
            listener?.onAnimationEnd(animation)
        }
    }).start()
}

/**
 * The system's animator duration scale (developer options; 0 turns animations off) would change
 * how long [animator] runs. Its duration is divided by that scale so it runs for the time it was
 * given; with animations off it is left as it is.
 */
fun fixDurationScale(animator: ValueAnimator, resolver: ContentResolver) {
    val scale = Settings.Global.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
    if (scale > 0f && scale != 1f) {
        // Example: 300 ms at scale 2 becomes 150 ms, which the system stretches back to 300; at
        // scale 0.5 it becomes 600.
        animator.duration = (animator.duration / scale).toLong()
    }
}

/** The counters' pulse (scale up from half size). */
fun loadScaleAnimation(context: Context): Animation =
    AnimationUtils.loadAnimation(context, R.anim.anim_strok_text_scale)

/** Loads the image at [url] into [view] with Coil; [placeholder] shows meanwhile and on failure or no url. */
fun loadImage(view: ImageView, url: String?, @DrawableRes placeholder: Int) {
    // With no url the placeholder is set at once and no request is made.
    if (url.isNullOrBlank()) {
        view.setImageResource(placeholder)
        return
    }
    view.load(url) {
        placeholder(placeholder)
        // The same drawable covers loading and failure.
        error(placeholder)
    }
}
