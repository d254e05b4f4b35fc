/*
 * Fetches the user's box data through the base repository's request helper and posts the result
 * into a caller-supplied LiveData, without showing loading.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.garvolio.idlefishfeeding.base.bean.box.UserBoxBean
import kotlinx.coroutines.CoroutineScope

class GiftRepository(
    coroutineScope: CoroutineScope,
    errorLiveData: MutableLiveData<ApiError>
) :
    BaseRepository(coroutineScope, errorLiveData) {

    fun getUserBox(userBox: MutableLiveData<UserBoxBean>) {
        // postValue is used, which may be called from any thread.
        request(success = {
            userBox.postValue(it)
        }, showLoading = false) { _, params ->
            getUserBox(params).apiResult().data
        }
    }
}
