/*
 * Fetches prop levels and sends upgrades for the skills tab, posting each reply to a LiveData the
 * screen observes.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.garvolio.idlefishfeeding.base.bean.prop.PropLevelBean
import com.garvolio.idlefishfeeding.base.bean.prop.UpdatePropLevel
import kotlinx.coroutines.CoroutineScope

/** The skills tab: the levels of the player's props and their upgrades. */
class SkillController(coroutineScope: CoroutineScope, errorLiveData: MutableLiveData<ApiError>) :
    BaseRepository(coroutineScope, errorLiveData) {

    fun fetchPropLevel(propLevel: MutableLiveData<PropLevelBean>) {
        // The request lambda calls propLevel with the request parameters and unwraps
        // apiResult().data before success posts it.
        request(success = { propLevel.postValue(it) }) { _, params ->
            this.propLevel(params).apiResult().data
        }
    }

    /**
     * Upgrades one prop. position is the row of the list and currentMoney the plain cost the
     * screen showed; both come back with the upgraded prop, for the screen to subtract the cost
     * and redraw that row.
     */
    fun updateProp(
        propId: Int, type: Int, currentLevel: String, position: Int, currentMoney: String,
        updateResult: MutableLiveData<UpdatePropLevel>
    ) {
        // Only propId, type and currentLevel go into the request; position and currentMoney stay
        // local and are posted together with the reply's obj, which is null when the reply has no
        // data.
        launch(onSuccess = { data ->
            updateResult.postValue(UpdatePropLevel(currentMoney = currentMoney, obj = data?.obj, position = position))
        }, buildRequest = {
            requestUpgradeProp(propId, type, currentLevel)
        }, request = { api, body, params ->
            api.upgradeProp(body, params).apiResult().data
        })
    }
}
