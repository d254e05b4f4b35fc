/*
 * Keeps the app's persisted settings and game and user state as key-value entries: each property
 * reads or writes one fixed key through SharedPrefsHelper on every access, so nothing is cached in
 * this object and the last write wins. Most entries are read/write properties. A few are read-only
 * values paired with separate setter functions, and some keys have a setter but no getter here.
 * Defaults are passed to each getter rather than written up front. A block of JvmName-annotated
 * functions at the end mirrors many properties for callers that use method syntax.
 */
package unnamed

object AppPreferences {
    /**
     * Single backend for every key; each getter and setter below calls it directly, so swapping
     * the helper changes storage for all entries at once.
     */
    private val prefs = SharedPrefsHelper

    /**
     * Passes "0" as the default; getProgressCurrent also maps a null result to "0", so callers of
     * the function form never see null.
     */
    var progressCurrent: String?
        get() = prefs.getString("SP_PROGRESS_CURRENT", "0")
        set(value) {
            prefs.putString("SP_PROGRESS_CURRENT", value)
        }
    /**
     * Stored on its own key and not derived from progressCurrent and progressMax; a caller holding
     * current "30" and max "120" must compute and write any percentage itself.
     */
    var progressPercent: Float
        get() = prefs.getFloat("SP_PROGRESS_PERCENT", 0F)
        set(value) {
            prefs.putFloat("SP_PROGRESS_PERCENT", value)
        }
    var treasureLevel: Int
        get() = prefs.getInt("SP_TREASURE_LEVEL", 1)
        set(value) {
            prefs.putInt("SP_TREASURE_LEVEL", value)
        }
    /**
     * Kept on a separate key from treasureLevel; nothing here sets it when the level changes, so
     * callers must keep the two consistent.
     */
    var isMaxTreasureLevel: Boolean
        get() = prefs.getBoolean("SP_IS_MAX_TREASURE_LEVEL", false)
        set(value) {
            prefs.putBoolean("SP_IS_MAX_TREASURE_LEVEL", value)
        }
    /**
     * No default is passed, unlike progressCurrent; getProgressServiceCurrent adds a "0" fallback
     * when this yields null.
     */
    var progressServiceCurrent: String?
        get() = prefs.getString("SP_PROGRESS_SERVICE_CURRENT")
        set(value) {
            prefs.putString("SP_PROGRESS_SERVICE_CURRENT", value)
        }
    /**
     * Written only through setProgressMax, which takes a non-null String, while reads may still
     * return null.
     */
    val progressMax: String?
        get() = prefs.getString("SP_PROGRESS_MAX")

    /**
     * No JvmName is needed here because progressMax is a val with no setter accessor to clash
     * with.
     */
    fun setProgressMax(max: String) {
        prefs.putString("SP_PROGRESS_MAX", max)
    }

    var isUmPermission: Boolean
        get() = prefs.getBoolean("SP_UM_PERMISSION", false)
        set(value) {
            prefs.putBoolean("SP_UM_PERMISSION", value)
        }

    var userIcon: String?
        get() = prefs.getString("SP_USER_ICON")
        set(value) {
            prefs.putString("SP_USER_ICON", value)
        }

    var userId: String?
        get() = prefs.getString("SP_USER_ID")
        set(value) {
            prefs.putString("SP_USER_ID", value)
        }

    var userName: String?
        get() = prefs.getString("SP_USER_NAME")
        set(value) {
            prefs.putString("SP_USER_NAME", value)
        }

    /**
     * Read-only; setUserStatus is the writer and accepts a nullable Int that it forwards unchanged
     * to putInt.
     */
    val userStatus: Int
        get() = prefs.getInt("SP_USER_STATUS", 0)

    fun setUserStatus(value: Int?) {
        prefs.putInt("SP_USER_STATUS", value)
    }

    var userToken: String?
        get() = prefs.getString("SP_USER_TOKEN")
        set(value) {
            prefs.putString("SP_USER_TOKEN", value)
        }

    var pizzaNum: Int
        get() = prefs.getInt("SP_PIZZA_NUM", 1)
        set(value) {
            prefs.putInt("SP_PIZZA_NUM", value)
        }
    /**
     * Level values are kept as text with "1" as default, unlike the Int treasureLevel, so
     * comparing or incrementing them needs parsing at the call site.
     */
    var antsLevel: String
        get() = prefs.getString("SP_ANTS_LEVEL", "1")
        set(num) {
            prefs.putString("SP_ANTS_LEVEL", num)
        }

    var antsLevelEffect: String
        get() = prefs.getString("SP_ANTS_LEVEL_EFFECT", "1")
        set(num) {
            prefs.putString("SP_ANTS_LEVEL_EFFECT", num)
        }

    var antsSpeedLevel: String
        get() = prefs.getString("SP_ANTS_SPEED_LEVEL", "1")
        set(num) {
            prefs.putString("SP_ANTS_SPEED_LEVEL", num)
        }
    /**
     * Default 5000L applies until a value is written; getPropAntsSpeedEffect returns it unchanged.
     */
    var propAntsSpeedEffect: Long
        get() = prefs.getLong("SP_PROP_ANTS_SPEED_EFFECT", 5000L)
        set(value) {
            prefs.putLong("SP_PROP_ANTS_SPEED_EFFECT", value)
        }
    var boxIds: String
        get() = prefs.getString("SP_BOX_IDS", from(""))
        set(value) {
            prefs.putString("SP_BOX_IDS", value)
        }

    /**
     * autoCurrent and autoTotal live on independent keys; nothing here stops autoCurrent from
     * exceeding autoTotal.
     */
    var autoCurrent: Int
        get() = prefs.getInt("SP_AUTO_CURRENT", 0)
        set(value) {
            prefs.putInt("SP_AUTO_CURRENT", value)
        }
    var isAutoStatus: Boolean
        get() = prefs.getBoolean("SP_AUTO_STATUS", false)
        set(value) {
            prefs.putBoolean("SP_AUTO_STATUS", value)
        }
    var autoTotal: Int
        get() = prefs.getInt("SP_AUTO_TOTAL", 0)
        set(value) {
            prefs.putInt("SP_AUTO_TOTAL", value)
        }
    /**
     * The key mixes upper and lower case ("Click"); any other code reading this entry must use the
     * same spelling, including case.
     */
    var autoClickProgress: Int
        get() = prefs.getInt("SP_AUTO_Click_PROGRESS", 0)
        set(value) {
            prefs.putInt("SP_AUTO_Click_PROGRESS", value)
        }
    /**
     * Both audio flags default to true, so music and sound effects stay on until a caller stores
     * false.
     */
    var isBackgroundMusic: Boolean
        get() = prefs.getBoolean("SP_BACKGROUND_MUSIC", true)
        set(value) {
            prefs.putBoolean("SP_BACKGROUND_MUSIC", value)
        }
    var isSoundEffect: Boolean
        get() = prefs.getBoolean("SP_SOUND_EFFECT", true)
        set(value) {
            prefs.putBoolean("SP_SOUND_EFFECT", value)
        }

    var isBoxFirst: Boolean
        get() = prefs.getBoolean("SP_BOX_FIRST", false)
        set(value) {
            prefs.putBoolean("SP_BOX_FIRST", value)
        }

    var progressBoxType: Int
        get() = prefs.getInt("SP_PROGRESS_BOX_TYPE", 0)
        set(value) {
            prefs.putInt("SP_PROGRESS_BOX_TYPE", value)
        }

    /**
     * prop1 and prop2 are Int entries separate from the text-valued prop1Level, prop1Effect,
     * prop2Level and prop2Effect further down.
     */
    var prop1: Int
        get() = prefs.getInt("SP_PROP_1", 0)
        set(value) {
            prefs.putInt("SP_PROP_1", value)
        }
    var prop2: Int
        get() = prefs.getInt("SP_PROP_2", 0)
        set(value) {
            prefs.putInt("SP_PROP_2", value)
        }

    /**
     * The default comes from from("0") rather than a plain literal; the setter accepts null and
     * forwards it.
     */
    var userMoney: String?
        get() = prefs.getString("SP_USER_MONEY", from("0"))
        set(value) {
            prefs.putString("SP_USER_MONEY", value)
        }

    /**
     * Same read-only shape as userStatus: setUserGold writes it with a nullable Int, and reads
     * default to 0.
     */
    val userGold: Int
        get() = prefs.getInt("SP_USER_GOLD", 0)

    fun setUserGold(value: Int?) {
        prefs.putInt("SP_USER_GOLD", value)
    }

    val userDiamond: Int
        get() = prefs.getInt("SP_USER_DIAMOND", 0)

    fun setUserDiamond(value: Int?) {
        prefs.putInt("SP_USER_DIAMOND", value)
    }

    /**
     * Defaults to true, so a fresh install reads as a first open until a caller writes false.
     */
    var isFirstOpenApp: Boolean
        get() = prefs.getBoolean("SP_FIRST_OPEN_APP", true)
        set(value) {
            prefs.putBoolean("SP_FIRST_OPEN_APP", value)
        }

    /**
     * Reads back the text that setInstallReferrerCode stored after converting a map; there is no
     * direct string setter.
     */
    val installReferrerCode: String?
        get() = prefs.getString("SP_INSTALL_REFERRER_CODE")

    var prop1Level: String
        get() = prefs.getString("SP_PROP_1_LEVEL", "1")
        set(value) {
            prefs.putString("SP_PROP_1_LEVEL", value)
        }

    /**
     * Both prop effects default to "800" as text; getProp1Effect and getProp2Effect return the
     * same strings without conversion.
     */
    var prop1Effect: String
        get() = prefs.getString("SP_PROP_1_EFFECT", "800")
        set(value) {
            prefs.putString("SP_PROP_1_EFFECT", value)
        }
    var prop2Level: String
        get() = prefs.getString("SP_PROP_2_LEVEL", "1")
        set(value) {
            prefs.putString("SP_PROP_2_LEVEL", value)
        }

    var prop2Effect: String
        get() = prefs.getString("SP_PROP_2_EFFECT", "800")
        set(value) {
            prefs.putString("SP_PROP_2_EFFECT", value)
        }


    var isUserContinue: Boolean
        get() = prefs.getBoolean("SP_USER_CONTINUE", false)
        set(value) {
            prefs.putBoolean("SP_USER_CONTINUE", value)
        }
    var isFirstAuthDevices: Boolean
        get() = prefs.getBoolean("SP_FIRST_AUTH_DEVICES", false)
        set(value) {
            prefs.putBoolean("SP_FIRST_AUTH_DEVICES", value)
        }

    /**
     * Independent of installReferrerCode; storing a code does not set this flag.
     */
    var isInstallReferrerValidation: Boolean
        get() = prefs.getBoolean("SP_INSTALL_REFERRER_VALIDATION", false)
        set(value) {
            prefs.putBoolean("SP_INSTALL_REFERRER_VALIDATION", value)
        }

    fun setInstallReferrerCode(value: Map<String, Any>) {
        // If convert throws, putString below is never reached and the previously stored code stays
        // in place.
        val s = FormatConverter.convert(value)
        prefs.putString("SP_INSTALL_REFERRER_CODE", s)
    }

    /**
     * Write-only here: this key, and those of setUserInviteCode, setBindTapx, setAdMobState and
     * setBindTapxName, have no getter in this object.
     */
    fun setUserIsReviewMode(reviewMode: Boolean) {
        prefs.putBoolean("SP_USER_IS_REVIEW_MODE", reviewMode)
    }

    fun setUserInviteCode(inviteCode: String?) {
        prefs.putString("SP_USER_INVITE_CODE", inviteCode)
    }

    var isSettingIsShowHintDialog: Boolean
        get() = prefs.getBoolean("SP_SETTING_IS_SHOW_HINT_DIALOG", false)
        set(value) {
            prefs.putBoolean("SP_SETTING_IS_SHOW_HINT_DIALOG", value)
        }

    fun setBindTapx(isBind: Boolean) {
        prefs.putBoolean("SP_IS_BIND_TAPX", isBind)
    }

    fun setAdMobState(enable: Boolean) {
        prefs.putBoolean("SP_AD_MOB_STATE", enable)
    }

    fun setBindTapxName(name: String) {
        prefs.putString("SP_IS_BIND_TAPX_NAME", name)
    }

    /**
     * Token of a sign-in that has not reached the server yet; empty when there is none.
     */
    var pendingToken: String
        get() = prefs.getString("SP_PENDING_TOKEN")
        set(value) {
            prefs.putString("SP_PENDING_TOKEN", value)
        }

    // Function forms that the callers use beside the properties above.
    @JvmName("progressCurrentValue") fun getProgressCurrent(): String = progressCurrent ?: "0"
    /**
     * JvmName is required because the property progressCurrent already compiles to
     * getProgressCurrent and setProgressCurrent; without distinct JVM names these functions would
     * clash with those accessors.
     */
    @JvmName("progressCurrentUpdate") fun setProgressCurrent(value: String?) { progressCurrent = value }
    @JvmName("progressPercentValue") fun getProgressPercent(): Float = progressPercent
    @JvmName("progressPercentUpdate") fun setProgressPercent(value: Float) { progressPercent = value }
    @JvmName("progressServiceCurrentValue") fun getProgressServiceCurrent(): String = progressServiceCurrent ?: "0"
    @JvmName("progressServiceCurrentUpdate") fun setProgressServiceCurrent(value: String?) { progressServiceCurrent = value }
    @JvmName("progressMaxValue") fun getProgressMax(): String? = progressMax
    @JvmName("treasureLevelValue") fun getTreasureLevel(): Int = treasureLevel
    /**
     * A Boolean property named isX compiles to an accessor named isX(), so the isX functions need
     * their own JvmName too.
     */
    @JvmName("maxTreasureLevelValue") fun isMaxTreasureLevel(): Boolean = isMaxTreasureLevel
    @JvmName("umPermissionValue") fun isUmPermission(): Boolean = isUmPermission
    @JvmName("userIconValue") fun getUserIcon(): String? = userIcon
    @JvmName("userIdValue") fun getUserId(): String? = userId
    /**
     * Maps a null token to an empty string, while getUserId and getUserIcon pass null through.
     */
    @JvmName("userTokenValue") fun getUserToken(): String = userToken ?: ""
    /**
     * Returns pendingToken as is; the property is a non-null String, so no fallback is applied
     * here.
     */
    @JvmName("pendingTokenValue") fun getPendingToken(): String = pendingToken
    @JvmName("pizzaNumValue") fun getPizzaNum(): Int = pizzaNum
    @JvmName("pizzaNumUpdate") fun setPizzaNum(value: Int) { pizzaNum = value }
    @JvmName("antsLevelValue") fun getAntsLevel(): String = antsLevel
    @JvmName("antsLevelEffectValue") fun getAntsLevelEffect(): String = antsLevelEffect
    @JvmName("propAntsSpeedEffectValue") fun getPropAntsSpeedEffect(): Long = propAntsSpeedEffect
    @JvmName("boxIdsValue") fun getBoxIds(): String = boxIds
    @JvmName("boxIdsUpdate") fun setBoxIds(value: String) { boxIds = value }
    /**
     * There is no matching isBoxFirst function; reads go through the property.
     */
    @JvmName("boxFirstUpdate") fun setBoxFirst(value: Boolean) { isBoxFirst = value }
    @JvmName("autoClickProgressValue") fun getAutoClickProgress(): Int = autoClickProgress
    @JvmName("autoClickProgressUpdate") fun setAutoClickProgress(value: Int) { autoClickProgress = value }
    @JvmName("prop1EffectValue") fun getProp1Effect(): String = prop1Effect
    @JvmName("prop2EffectValue") fun getProp2Effect(): String = prop2Effect
    /**
     * Unlike getUserToken, no null fallback is added: callers get whatever userMoney yields.
     */
    @JvmName("userMoneyValue") fun getUserMoney(): String? = userMoney
    @JvmName("userMoneyUpdate") fun setUserMoney(value: String?) { userMoney = value }
    @JvmName("userGoldValue") fun getUserGold(): Int = userGold
    @JvmName("userDiamondValue") fun getUserDiamond(): Int = userDiamond
    @JvmName("userContinueValue") fun isUserContinue(): Boolean = isUserContinue
    @JvmName("firstAuthDevicesValue") fun isFirstAuthDevices(): Boolean = isFirstAuthDevices
    @JvmName("firstAuthDevicesUpdate") fun setFirstAuthDevices(value: Boolean) { isFirstAuthDevices = value }
    @JvmName("installReferrerValidationValue") fun isInstallReferrerValidation(): Boolean = isInstallReferrerValidation
    @JvmName("showHintDialogValue") fun isSettingIsShowHintDialog(): Boolean = isSettingIsShowHintDialog
    /**
     * The function pair and the property both read and write SP_SETTING_IS_SHOW_HINT_DIALOG, so
     * either path sees the other's writes.
     */
    @JvmName("showHintDialogUpdate") fun setSettingIsShowHintDialog(value: Boolean) { isSettingIsShowHintDialog = value }
}
