/*
 * Reads the sound setting and login state for the main screen.
 */
package unnamed

/** Settings and login state the main screen shows. */
object UserState {
    fun isSoundEnabled(): Boolean = AppPreferences.isSoundEffect

    /** A third-party login (not the device's own account) leaves a user name behind. */
    fun isLoggedIn(): Boolean = !AppPreferences.userName.isNullOrEmpty()
}
