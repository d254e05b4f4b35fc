package com.garvolio.idlefishfeeding.ui.main.activity

import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding

/**
 * Ignores the received count; each call shows the prop view's loading indicator, then asks the
 * view model for props.
 */
class PropCountObserver(private val binding: ActivityMainBinding, private val activity: MainActivity) : (Int) -> Unit {
    override fun invoke(propCount: Int) {
        binding.mPropView.setLoadingVisible(true)
        activity.mViewModel.requestPropLoad()
    }
}
