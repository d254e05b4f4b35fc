package com.garvolio.idlefishfeeding.ui.main.activity

import com.garvolio.idlefishfeeding.R
import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding
import unnamed.AppPreferences
import unnamed.loadImage

/**
 * Ignores its Unit argument; each call loads the saved user icon URL into mUserIcon, passing the
 * default avatar drawable to loadImage.
 */
class UserIconRefresher(private val binding: ActivityMainBinding) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val url = AppPreferences.getUserIcon()
        loadImage(binding.mUserIcon, url, R.drawable.ic_default_avatar)
    }
}
