/*
 * saveAcquireBox copies each field of an acquired box into its own AppPreferences setting, with
 * the progress maximum and ad state going through setter calls. The two text getters read the
 * stored gold and diamond counts each time they are called and format them through NumberHelper,
 * so they keep no cached value.
 */
package unnamed

import com.garvolio.idlefishfeeding.base.bean.box.AcquireBox

/** The player's treasure state from an acquired box, and the gold and diamond counters' texts. */
object WalletHelper {
    fun saveAcquireBox(box: AcquireBox) {
        AppPreferences.treasureLevel = box.currentTreasureGrade
        AppPreferences.isMaxTreasureLevel = box.isMaxTreasureGrade
        AppPreferences.isUserContinue = box.isContinue
        AppPreferences.progressBoxType = box.treasureType
        AppPreferences.setProgressMax(box.totalCount)
        AppPreferences.isBoxFirst = box.isFirst
        AppPreferences.setAdMobState(box.admoDisable)
    }

    fun getGoldText(): String = NumberHelper.format(AppPreferences.userGold.toString())

    fun getDiamondText(): String = NumberHelper.format(AppPreferences.userDiamond.toString())
}
