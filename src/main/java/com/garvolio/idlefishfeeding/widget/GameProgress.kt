/*
 * Shows stored game progress as a bar and a current/max text, and applies additions to it.
 * updateProgress adds to the value in AppPreferences, redraws, and then chooses whether the host
 * saves, acquires or refreshes its animation, while refreshProgress only redraws from storage.
 * Reaching the max sets addProgressStatus false, which blocks further additions until
 * refreshProgress sets it true again. Results reach the host only through the listeners it sets.
 */
package com.garvolio.idlefishfeeding.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.databinding.LayoutGameProgressBinding
import unnamed.LogUtils
import unnamed.AppPreferences
import unnamed.DeviceUtils
import unnamed.NumberHelper
import unnamed.ViewBindingHolder

class GameProgress @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Called with the ratio only from refreshProgress, never from updateProgress.
     */
    private var progressListener: ((progress: Float) -> Unit)? = null

    private var completeListener: (() -> Unit)? = null

    private var saveListener: ((progress: String, isExceed: Boolean) -> Unit)? = null

    private val bindingDelegate: ViewBindingHolder<LayoutGameProgressBinding> = ViewBindingHolder(LayoutGameProgressBinding::class.java, LayoutInflater.from(context))

    private val binding by bindingDelegate

    var addProgressStatus = true

    private var acquireListener: (() -> Unit)? = null

    private var updateLottieListener: ((ratio: Float) -> Unit)? = null

    fun setRequestAcquire(listener: () -> Unit) {
        acquireListener = listener
    }

    fun setUpdateLottie(listener: (ratio: Float) -> Unit) {
        updateLottieListener = listener
    }

    fun refreshProgress() {
        val progress = AppPreferences.getProgressCurrent()
        val max = AppPreferences.getProgressMax()
        val ratio = NumberHelper.ratio(progress, max)
        progressListener?.invoke(ratio)
        binding.run {
            // The ratio is scaled by 1000 and truncated, so a ratio of 0.4567 sets the bar to 456.
            progressBar.progress = (ratio * 1000).toInt()
            primaryText.text = String.format(context.getString(R.string.progress_text), NumberHelper.format(progress), NumberHelper.format(max))
        }
        addProgressStatus = true
    }

    fun setProgressListener(listener: ((progress: Float) -> Unit)) {
        progressListener = listener
    }

    fun setCompleteListener(listener: () -> Unit) {
        completeListener = listener
    }

    fun setLevelText(level: String) {
        binding.secondaryText.text = level
    }

    fun updateIcon() {
        binding.badgeImage.setImageResource(
            if (DeviceUtils.isNightMode()) {
                R.drawable.ic_badge_night
            } else {
                R.drawable.ic_badge_light
            }
        )
    }

    fun setSaveListener(listener: ((progress: String, isForcedSave: Boolean) -> Unit)) {
        saveListener = listener
    }

    /**
     * Each call reads the stored current value, adds num and writes the sum back before computing
     * the ratio, so the stored percent, bar and text all reflect the new sum.
     */
    fun updateProgress(num: String) {
        if (!addProgressStatus) return
        binding.run {
            AppPreferences.setProgressCurrent(
                NumberHelper.add(AppPreferences.getProgressCurrent(), num)
            )
            val progress = AppPreferences.getProgressCurrent()
            val max = AppPreferences.getProgressMax()
            val ratio = NumberHelper.ratio(progress, max)
            AppPreferences.setProgressPercent(ratio)
            progressBar.progress = (ratio * 1000).toInt()
            primaryText.text = String.format(context.getString(R.string.progress_text), NumberHelper.format(progress), NumberHelper.format(max))
            if (ratio >= 1) {
                // Additions are blocked before the listeners run, so completion and the
                // save-or-acquire choice happen once per fill, until refreshProgress re-enables
                // them.
                addProgressStatus = false
                completeListener?.invoke()
                // On completion, the unsaved part (progress minus the stored service value) is
                // compared with max scaled by 10. If it reaches that, the service value becomes
                // progress and the save listener gets true. Otherwise the acquire listener runs
                // and nothing is saved.
                if (
                    NumberHelper.isAtLeast(
                        NumberHelper.minus(progress, AppPreferences.getProgressServiceCurrent()),
                        NumberHelper.scale(max, 10)
                    )
                ) {
                    LogUtils.log("updateProgress   spProgress -----> $progress ")
                    AppPreferences.setProgressServiceCurrent(progress)
                    saveListener?.invoke(progress, true)
                } else {
                    LogUtils.log("updateProgress   spProgress -----> requestAcquire ")
                    acquireListener?.invoke()
                }
            } else {
                // This save check runs only below max, and its flag is false: the progress not yet
                // saved (progress minus the saved value) is saved once it reaches antsLevel*500.
                // The lottie update happens only on this path, never on completion.
                if (
                    NumberHelper.isAtLeast(
                        NumberHelper.minus(progress, AppPreferences.getProgressServiceCurrent()),
                        NumberHelper.multiplyBy(AppPreferences.getAntsLevel(), 500)
                    )
                ) {
                    AppPreferences.setProgressServiceCurrent(progress)
                    // For example, with antsLevel 2 the threshold is 1000. Progress 5300 over a
                    // saved 4200 leaves 1100 unsaved, so the saved value becomes 5300 and the
                    // listener gets 5300 and false.
                    saveListener?.invoke(progress, false)
                }
                updateLottieListener?.invoke(ratio)
            }
        }
    }
}
