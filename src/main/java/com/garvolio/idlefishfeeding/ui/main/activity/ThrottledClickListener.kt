package com.garvolio.idlefishfeeding.ui.main.activity

import android.view.View
import android.widget.Checkable
import unnamed.ClickSoundPlayer
import unnamed.ViewExt

class ThrottledClickListener(private val target: View, private val intervalMillis: Long, private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // The sound plays for every click, even ones dropped below.
        ClickSoundPlayer.play()
        val now = System.currentTimeMillis()
        // Clicks within intervalMillis of the last accepted one are dropped; Checkable targets are
        // never throttled.
        if (now - ViewExt.getLastClickTime(target) > intervalMillis || target is Checkable) {
            ViewExt.setLastClickTime(target, now)
            MainActivity.onFeedClick(activity)
        }
    }
}
