package com.garvolio.idlefishfeeding.ui.main.activity

import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding

/**
 * Passes each received integer straight to the prop view's updateLevelText, with no other
 * processing.
 */
class PropViewUpdater(private val binding: ActivityMainBinding) : (Int) -> Unit {
    override fun invoke(changed: Int) {
        binding.mPropView.updateLevelText(changed)
    }
}
