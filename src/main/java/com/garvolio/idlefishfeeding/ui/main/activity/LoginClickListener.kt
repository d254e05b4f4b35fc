/*
 * Plays the click sound on every tap, then shows the login dialog under the tag "LoginDialog"
 * unless the target was recently accepted.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import android.view.View
import android.widget.Checkable
import com.garvolio.idlefishfeeding.ui.login.dialog.LoginDialog
import unnamed.ClickSoundPlayer
import unnamed.lastClickTime

class LoginClickListener(private val target: View, private val intervalMillis: Long, private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        ClickSoundPlayer.play()
        val now = System.currentTimeMillis()
        // lastClickTime moves only on accepted taps, so with 500 ms, taps at 0, 300 and 600 open
        // twice.
        if (now - target.lastClickTime > intervalMillis || target is Checkable) {
            target.lastClickTime = now
            val dialog = LoginDialog.newInstance()
            LoginDialog.show(dialog, activity.supportFragmentManager, "LoginDialog")
        }
    }
}
