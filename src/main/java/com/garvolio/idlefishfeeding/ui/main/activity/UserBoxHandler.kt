/*
 * Saves a user box response's first flag and treasure ids to preferences, shows how many ids it
 * holds on the gift counter, then broadcasts the response through the shared view model's
 * userBoxEvent.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import android.view.View
import com.garvolio.idlefishfeeding.base.bean.box.UserBoxBean
import com.garvolio.idlefishfeeding.databinding.ActivityMainBinding
import unnamed.ShareViewModelHolder
import unnamed.AppPreferences
import unnamed.encodeText
import unnamed.hasInnerContent
import unnamed.splitBracketed

class UserBoxHandler(private val binding: ActivityMainBinding) : (UserBoxBean) -> Unit {
    override fun invoke(response: UserBoxBean) {
        AppPreferences.setBoxFirst(response.isFirst)
        AppPreferences.setBoxIds(response.treasureIds)
        val boxStr = encodeText(response.treasureIds)
        val list = boxStr.splitBracketed()
        // When hasInnerContent is false the counter is hidden; otherwise it shows list.size, and a
        // size of zero hides it as well.
        if (boxStr.hasInnerContent()) {
            binding.mGameGiftNum.visibility = if (list.size > 0) View.VISIBLE else View.GONE
            binding.mGameGiftNum.setText(list.size.toString())
        } else {
            binding.mGameGiftNum.visibility = View.GONE
        }
        // postValue hands the response to LiveData observers later, on the main thread.
        ShareViewModelHolder.get().userBoxEvent.postValue(response)
    }
}
