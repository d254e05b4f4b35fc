/*
 * Sets the bottom tab's upgrade dot from a string response: the literal "UpgradeMax" hides it, any
 * other value is compared with stored user money.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding
import unnamed.AppPreferences
import unnamed.NumberHelper
import unnamed.encodeText

class TabUpgradeHandler(private val binding: ActivityMainBinding) : (String) -> Unit {
    override fun invoke(response: String) {
        if (response == "UpgradeMax") {
            binding.mBottomTabView.setUpgradeDotVisible(false)
        } else {
            val myMoney = encodeText(AppPreferences.getUserMoney())
            // The dot is visible only when NumberHelper.isAtLeast returns true for the encoded
            // money against the response.
            binding.mBottomTabView.setUpgradeDotVisible(NumberHelper.isAtLeast(myMoney, response))
        }
    }
}
