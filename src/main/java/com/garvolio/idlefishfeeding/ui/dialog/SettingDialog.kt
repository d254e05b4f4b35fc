/*
 * Shows a settings dialog with two check boxes tied to AppPreferences (background music and sound
 * effects) and a close image; back presses and outside taps do not close it. initViews copies the
 * stored flags into the boxes and then wires the listeners. Each box tap writes the box's new
 * checked state to AppPreferences and calls the matching SoundSettings on or off method, so the
 * stored value and playback change together. Every tap plays ClickSoundPlayer before the
 * repeat-click check runs. The companion's show path adds the dialog under its class simple name
 * only when isFragmentAdded reports that tag as not added.
 */
package com.garvolio.idlefishfeeding.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.fragment.app.FragmentManager
import com.garvolio.idlefishfeeding.base.dialog.BaseDialogFragment
import com.garvolio.idlefishfeeding.databinding.DialogSettingBinding
import unnamed.AppPreferences
import unnamed.ClickSoundPlayer
import unnamed.SoundSettings
import unnamed.lastClickTime
import unnamed.ViewBindingDelegate
import unnamed.isFragmentAdded

class SettingDialog : BaseDialogFragment() {

    private val binding by ViewBindingDelegate(DialogSettingBinding::class.java, this)

    override fun createContentView(): View = binding.root

    override fun initViews(savedInstanceState: Bundle?) {
        isCancelable = false
        binding.run {
            // Setting isChecked does not fire click listeners, and the listeners are attached
            // after this step anyway, so seeding the boxes causes no preference write or
            // SoundSettings call.
            firstCheckBox.isChecked = AppPreferences.isBackgroundMusic
            secondCheckBox.isChecked = AppPreferences.isSoundEffect
        }
        bindClickListeners()
    }

    /**
     * 绑定点击事件（1秒内的重复点击被忽略，可勾选控件除外）
     */
    private fun bindClickListeners() {
        binding.run {
            val closeView = binding.seventhImage
            closeView.setOnClickListener {
                ClickSoundPlayer.play()
                val currentTimeMillis = System.currentTimeMillis()
                // A tap within 1000 ms of the last accepted tap is dropped unless the view is
                // Checkable. For example, with the last accepted tap at 0 ms, a tap at 600 ms is
                // ignored and a tap at 1500 ms dismisses the dialog.
                if (currentTimeMillis - closeView.lastClickTime > 1000L || closeView is Checkable) {
                    closeView.lastClickTime = currentTimeMillis
                    dismiss()
                }
            }
            val soundEffectView = binding.secondCheckBox
            soundEffectView.setOnClickListener {
                ClickSoundPlayer.play()
                val currentTimeMillis = System.currentTimeMillis()
                // A CheckBox is Checkable, so this test always passes and every tap is handled.
                // The box toggles before its click listener runs, so isChecked already holds the
                // new state.
                if (currentTimeMillis - soundEffectView.lastClickTime > 1000L || soundEffectView is Checkable) {
                    soundEffectView.lastClickTime = currentTimeMillis
                    AppPreferences.isSoundEffect = secondCheckBox.isChecked
                    if (secondCheckBox.isChecked) {
                        SoundSettings.onSoundEffectOn()
                    } else {
                        SoundSettings.onSoundEffectOff()
                    }
                }
            }
            val backgroundMusicView = binding.firstCheckBox
            backgroundMusicView.setOnClickListener {
                ClickSoundPlayer.play()
                val currentTimeMillis = System.currentTimeMillis()
                // The same reasoning as for the sound-effect box applies: the test always passes,
                // and the new checked state is written to AppPreferences.isBackgroundMusic.
                if (currentTimeMillis - backgroundMusicView.lastClickTime > 1000L || backgroundMusicView is Checkable) {
                    backgroundMusicView.lastClickTime = currentTimeMillis
                    AppPreferences.isBackgroundMusic = firstCheckBox.isChecked
                    if (firstCheckBox.isChecked) {
                        SoundSettings.onMusicOn()
                    } else {
                        SoundSettings.onMusicOff()
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance() = SettingDialog()
        /** The call form callers outside use: SettingDialog.show(dialog, fm). */
        @JvmName("showDialog")
        fun show(dialog: SettingDialog, fm: FragmentManager) = dialog.show(fm)

        /**
         * This extension is declared inside the companion, so Kotlin code can call it only with
         * the companion in scope. The static show above forwards to it.
         */
        fun SettingDialog.show(fm: FragmentManager) {
            if (!fm.isFragmentAdded(SettingDialog::class.java.simpleName))
                show(fm, SettingDialog::class.java.simpleName)
        }
    }
}
