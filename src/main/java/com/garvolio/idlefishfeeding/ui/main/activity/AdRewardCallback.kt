/*
 * Forwards a reward ad's watch duration, paired with that ad's id, to the activity's view model.
 */
package com.garvolio.idlefishfeeding.ui.main.activity

import com.garvolio.idlefishfeeding.base.bean.glad.GlAdInfo

class AdRewardCallback(private val activity: MainActivity, private val info: GlAdInfo) : (Int) -> Unit {
    override fun invoke(watchDuration: Int) {
        activity.mViewModel.updateResult(info.id, watchDuration)
    }
}
