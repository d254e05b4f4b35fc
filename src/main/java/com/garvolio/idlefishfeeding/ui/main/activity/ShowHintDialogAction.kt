package com.garvolio.idlefishfeeding.ui.main.activity

import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding
import com.garvolio.idlefishfeeding.ui.dialog.HintDialog
import com.garvolio.idlefishfeeding.widget.CountdownController
import unnamed.ActivityActions
import unnamed.AppPreferences

class ShowHintDialogAction(private val binding: ActivityMainBinding, private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // Above 95% progress no hint appears and the food view starts at once.
        if (AppPreferences.getProgressPercent() > 0.95) {
            binding.mFoodView.start()
            return
        }
        val hintDialog = HintDialog.newInstance(1230)
        // Dismissing undoes the setup below: food restarts, the flag clears and the countdown
        // resumes.
        hintDialog.setOnDismissListener {
            ActivityActions.perform(activity) {}
            binding.mFoodView.start()
            AppPreferences.setSettingIsShowHintDialog(false)
            CountdownController.getInstance().resume()
        }
        val fmManager = activity.supportFragmentManager
        HintDialog.showIfAbsent(hintDialog, fmManager)
        // The countdown pauses and the flag is set only once the dialog has been shown.
        CountdownController.getInstance().stopCountdown()
        AppPreferences.setSettingIsShowHintDialog(true)
        MainActivity.onHintShown(activity)
    }
}
