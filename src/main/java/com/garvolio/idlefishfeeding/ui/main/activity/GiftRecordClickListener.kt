/*
 * Plays the click sound on every tap, then opens the gift record dialog unless the target was
 * accepted within intervalMillis.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import android.view.View
import android.widget.Checkable
import com.garvolio.idlefishfeeding.ui.game.fragment.GiftRecordDialog
import unnamed.ClickSoundPlayer
import unnamed.lastClickTime

class GiftRecordClickListener(private val target: View, private val intervalMillis: Long, private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        ClickSoundPlayer.play()
        val now = System.currentTimeMillis()
        // Checkable targets bypass the throttle; with 500 ms, a tap 300 ms after the last accepted
        // one only plays the sound.
        if (now - target.lastClickTime > intervalMillis || target is Checkable) {
            target.lastClickTime = now
            val dialog = GiftRecordDialog.newInstance()
            GiftRecordDialog.show(dialog, activity.supportFragmentManager)
        }
    }
}
