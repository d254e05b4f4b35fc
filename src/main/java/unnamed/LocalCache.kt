/*
 * Copies server replies into AppPreferences fields, overwriting whatever was stored before.
 */
package unnamed

import com.garvolio.idlefishfeeding.base.bean.prop.PropBean
import com.garvolio.idlefishfeeding.base.bean.store.StoreInfo

/** Keeps the props and the auto-mode (store) state the server sent in AppPreferences. */
object LocalCache {
    /** Props 3 and 4 are the two usable props (PropView's slots, prop1 and prop2 in AppPreferences). */
    fun savePropData(bean: PropBean) {
        bean.antsPropLogs?.forEach {
            // Other prop ids are ignored, a later entry with the same id overwrites an earlier
            // one, and a null list stores nothing.
            when (it.propId) {
                3 -> { AppPreferences.prop1 = it.num; AppPreferences.prop1Level = it.level; AppPreferences.prop1Effect = it.effect }
                4 -> { AppPreferences.prop2 = it.num; AppPreferences.prop2Level = it.level; AppPreferences.prop2Effect = it.effect }
            }
        }
    }

    fun saveStore(info: StoreInfo) {
        AppPreferences.autoCurrent = info.logCount
        AppPreferences.autoTotal = info.maxCount
        // The disable flag is copied to isAutoStatus unchanged.
        AppPreferences.isAutoStatus = info.disable
    }
}
