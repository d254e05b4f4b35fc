package com.garvolio.idlefishfeeding.ui.main.activity

import android.view.View
import android.widget.Checkable
import com.garvolio.idlefishfeeding.ui.dialog.SettingDialog
import unnamed.ClickSoundPlayer
import unnamed.lastClickTime

class SettingClickListener(private val target: View, private val intervalMillis: Long, private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        ClickSoundPlayer.play()
        val now = System.currentTimeMillis()
        // Within intervalMillis of the last accepted click nothing opens, unless the target is
        // Checkable; each accepted click creates a new SettingDialog.
        if (now - target.lastClickTime > intervalMillis || target is Checkable) {
            target.lastClickTime = now
            val dialog = SettingDialog.newInstance()
            SettingDialog.show(dialog, activity.supportFragmentManager)
        }
    }
}
