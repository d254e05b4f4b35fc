/*
 * Error callback for the main screen's food loading. Because it is a function of type (ApiError)
 * -> Unit, it can be passed wherever such a handler is expected. It undoes the loading state on
 * the shared main binding, then shows NetworkErrorDialog.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import android.view.View
import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding
import com.garvolio.idlefishfeeding.ui.dialog.NetworkErrorDialog
import unnamed.ApiError

/**
 * Any API error stops the food loading and shows an error dialog.
 */
class AcquireBoxErrorHandler(private val binding: ActivityMainBinding, private val activity: MainActivity) : (ApiError) -> Unit {
    override fun invoke(response: ApiError) {
        // The food view is reset and the spinner hidden before the dialog appears; its right
        // button runs FoodLoadingReset.
        binding.mFoodViewLoading.visibility = View.GONE
        binding.mFoodView.cancelAnimation()
        binding.mProgressView.addProgressStatus = true
        // The dialog shows the error's code and message; the third argument is the localised
        // cancel label.
        val dialog = NetworkErrorDialog.newInstance(response.code, response.message, activity.getString(com.ironsource.sdk.mediation.R.string.cancel))
        dialog.setOnRightClickListener(FoodLoadingReset(binding, activity))
        NetworkErrorDialog.show(dialog, activity.supportFragmentManager)
    }
}
