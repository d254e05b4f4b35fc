/*
 * Saves the player's server data and ends a session; clearing the user name on logout makes
 * UserState.isLoggedIn false.
 */
package unnamed

import android.content.Intent
import com.garvolio.idlefishfeeding.base.application.BaseApplication
import com.garvolio.idlefishfeeding.base.bean.user.UserInfo

/** The signed-in player as the server sent it, kept in AppPreferences. */
object UserManager {
    fun saveUser(user: UserInfo) {
        AppPreferences.userIcon = user.icon
        // Unlike the token, uid and money are written as given.
        AppPreferences.userId = user.uid
        AppPreferences.userName = user.name
        user.iceToken?.let { AppPreferences.userToken = it }
        AppPreferences.setUserGold(user.goldNum)
        AppPreferences.setUserDiamond(user.diamondNum)
        AppPreferences.userMoney = user.money
        AppPreferences.setUserStatus(user.status)
    }
}

/** Ends the session: forgets the player and restarts the app from its launcher screen. */
class AccountManager private constructor() {
    fun logout() {
        // Only identity and status are cleared; balances and other settings stay stored.
        AppPreferences.userToken = null
        AppPreferences.userId = null
        AppPreferences.userName = null
        AppPreferences.userIcon = null
        AppPreferences.setUserStatus(0)
        val app = BaseApplication.baseInstance
        // Every open screen is finished before the launcher screen starts.
        ActivityStackHolder.getInstance().finishAll()
        app.packageManager.getLaunchIntentForPackage(app.packageName)?.let {
            // NEW_TASK lets the application context start it, CLEAR_TASK drops whatever is left of
            // the old task; with no launch intent nothing starts.
            app.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }

    companion object {
        @JvmField
        val instance = AccountManager()
    }
}
