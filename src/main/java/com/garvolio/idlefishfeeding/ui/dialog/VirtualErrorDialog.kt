/*
 * A dialog that cannot be cancelled shows one of three messages, chosen by an integer argument,
 * and then asks ActivityStackHolder to finish all activities. That happens when its button is
 * tapped or when a shared countdown reports a negative count. newInstance stores the type in the
 * arguments bundle, and the lazy property reads it back on first use. initViews then sets the
 * text, attaches the click listener and starts the countdown, in that order. Showing goes through
 * a tag check, so a FragmentManager that already holds a fragment tagged "VirtualErrorDialog" gets
 * no second copy.
 */
package com.garvolio.idlefishfeeding.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.base.dialog.BaseDialogFragment
import com.garvolio.idlefishfeeding.databinding.DialogVirtualBinding
import com.garvolio.idlefishfeeding.widget.CountdownController
import com.google.android.material.button.MaterialButton
import unnamed.ActivityStackHolder
import unnamed.ClickSoundPlayer
import unnamed.ViewBindingDelegate
import unnamed.isFragmentAdded

class VirtualErrorDialog : BaseDialogFragment() {

    private val binding: DialogVirtualBinding by ViewBindingDelegate(DialogVirtualBinding::class.java, this)

    /**
     * Evaluated once. With no arguments the type is 11. With arguments but no key, Bundle.getInt
     * gives 0. Both values fall to the else branch below.
     */
    private val virtualType by lazy {
        arguments?.getInt("Virtual_Type") ?: 11
    }

    companion object {
        fun newInstance(virtualType: Int): VirtualErrorDialog {
            val bundle = Bundle()
            bundle.putInt("Virtual_Type", virtualType)
            val dialog = VirtualErrorDialog()
            dialog.arguments = bundle
            return dialog
        }

        /** The call form callers outside use: VirtualErrorDialog.show(dialog, fm). */
        @JvmName("showDialog")
        fun show(dialog: VirtualErrorDialog, fm: FragmentManager) = dialog.show(fm)

        /**
         * The guard and show use the same tag string, so changing one without the other would let
         * duplicates through.
         */
        fun VirtualErrorDialog.show(fm: FragmentManager) {
            if (fm.isFragmentAdded("VirtualErrorDialog")) {
                return
            }
            show(fm, "VirtualErrorDialog")
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Back presses and outside taps do not dismiss the dialog, so the button and the countdown
        // are the only ways out.
        isCancelable = false
        binding.textView.text = when (virtualType) {
            86 -> getString(R.string.no_navigation_service_install_title)
            66 -> getString(R.string.view_show_error)
            else -> getString(R.string.virtual_can_not_run)
        }
        setupClickListener()
        startCountdown()
    }

    override fun createContentView(): ConstraintLayout {
        return binding.root
    }

    /**
     * CountdownController is a process-wide singleton, so this callback replaces any listener set
     * earlier on it.
     */
    private fun startCountdown() {
        val ctl = CountdownController.getInstance()
        ctl.startLuckyTimer()
        ctl.setOnLuckyTimeLeft { left: Int ->
            // The timer lives on the process lifecycle: a tick after the button closed the dialog finds no view.
            if (!isAdded) return@setOnLuckyTimeLeft
            // For example, a tick with left = -1 triggers finishAll and still writes "-1s" on the
            // button.
            if (left < 0) {
                ActivityStackHolder.getInstance().finishAll()
            }
            binding.actionButton.text = "${left}s"
        }
    }

    private fun setupClickListener() {
        binding.actionButton.setOnClickListener(ButtonClickListener(binding.actionButton))
    }

    /**
     * Holds the button it is attached to, so onClick ignores the clicked view argument.
     */
    private class ButtonClickListener(private val button: View) : View.OnClickListener {
        override fun onClick(v: View) {
            ClickSoundPlayer.play()
            // The listener is only attached to the dialog's MaterialButton
            button as MaterialButton
            ActivityStackHolder.getInstance().finishAll()
        }
    }
}
