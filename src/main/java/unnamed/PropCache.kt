/*
 * Copies prop levels and effects from server replies into AppPreferences, and adds reward currency
 * to the stored balances.
 */
package unnamed

import com.garvolio.idlefishfeeding.base.bean.prop.PropInfo
import com.garvolio.idlefishfeeding.base.bean.prop.PropLevelBean

/**
 * Keeps the skill levels and effects where the other screens read them: prop 3 and 4 are
 * prop1 and prop2, prop 0 of type 2 is the feeding (ants) level and of type 3 the speed.
 */
object PropCache {
    fun saveInfo(info: PropInfo) {
        // Only prop ids 3, 4 and 0 are stored; any other id is ignored.
        when (info.propId) {
            3 -> {
                AppPreferences.prop1Level = info.level
                AppPreferences.prop1Effect = info.effect
            }
            4 -> {
                AppPreferences.prop2Level = info.level
                AppPreferences.prop2Effect = info.effect
            }
            // Prop 0 is told apart by type; types other than 2 and 3 are ignored.
            0 -> when (info.type) {
                2 -> {
                    AppPreferences.antsLevel = info.level
                    AppPreferences.antsLevelEffect = info.effect
                }
                3 -> {
                    AppPreferences.antsSpeedLevel = info.level
                    // The speed effect is stored as a Long; an effect that does not parse keeps
                    // the earlier stored value, while the level is still updated.
                    info.effect.toLongOrNull()?.let { AppPreferences.propAntsSpeedEffect = it }
                }
            }
        }
    }

    /**
     * Applied in list order, so a later entry for the same prop overwrites an earlier one.
     */
    fun saveLevels(bean: PropLevelBean) = bean.propLevels.forEach { saveInfo(it) }
}

/** Credits a reward's diamonds and gold to the stored balances. */
object RewardStats {
    fun addCurrency(diamond: Int, gold: Int) {
        // Each balance is read and written back with the amount added; diamonds are written before
        // gold.
        AppPreferences.setUserDiamond(AppPreferences.userDiamond + diamond)
        AppPreferences.setUserGold(AppPreferences.userGold + gold)
    }
}
