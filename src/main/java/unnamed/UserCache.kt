/*
 * Copies a login or device-auth reply into AppPreferences field by field.
 */
package unnamed

import com.garvolio.idlefishfeeding.base.bean.user.UserBean

/** Stores the user the server sent (authDevice, login) in AppPreferences. */
object UserCache {
    fun saveUser(bean: UserBean) {
        val user = bean.user
        AppPreferences.isUserContinue = bean.isContinue
        AppPreferences.isMaxTreasureLevel = bean.isMaxTreasureGrade
        AppPreferences.setAdMobState(bean.admoDisable)
        AppPreferences.setUserIsReviewMode(bean.reviewMode)
        AppPreferences.setUserDiamond(user.diamondNum)
        AppPreferences.setUserGold(user.goldNum)
        AppPreferences.setUserStatus(user.status)
        AppPreferences.setUserInviteCode(user.inviteCode)
        AppPreferences.userIcon = user.icon
        AppPreferences.userName = user.name
        // Token, uid and money are only overwritten when present, so a reply without them keeps
        // the stored values.
        user.iceToken?.let { AppPreferences.userToken = it }
        user.uid?.let { AppPreferences.userId = it }
        AppPreferences.setProgressCurrent(user.nowPercent)
        AppPreferences.setProgressMax(user.totalCount)
        AppPreferences.treasureLevel = user.treasureGrade
        user.money?.let { AppPreferences.userMoney = it }
        AppPreferences.setBindTapx(user.bindTapxGame)
        // A missing name is stored as an empty string.
        AppPreferences.setBindTapxName(user.tapxGameUserName ?: "")
    }
}
