/*
 * Plays the click sound on each tap and, outside the throttle interval, calls loadLuckyDraw(true)
 * on the view model.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import android.view.View
import android.widget.Checkable
import unnamed.ClickSoundPlayer
import unnamed.lastClickTime

class ModelActionClickListener(private val target: View, private val intervalMillis: Long, private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        ClickSoundPlayer.play()
        val now = System.currentTimeMillis()
        // Checkable targets always pass; otherwise the gap must exceed intervalMillis, not merely
        // equal it.
        if (now - target.lastClickTime > intervalMillis || target is Checkable) {
            target.lastClickTime = now
            activity.mViewModel.loadLuckyDraw(true)
        }
    }
}
