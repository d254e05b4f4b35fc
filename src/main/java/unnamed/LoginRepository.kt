/*
 * Runs the third-party sign-in request and hands the returned user to a LiveData the caller
 * observes.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.garvolio.idlefishfeeding.base.bean.user.LoginInfoBean
import com.garvolio.idlefishfeeding.base.bean.user.UserBean
import kotlinx.coroutines.CoroutineScope

/** Signs the player in with a third-party account; the server answers the account's user. */
class LoginRepository(coroutineScope: CoroutineScope, errorLiveData: MutableLiveData<ApiError>) :
    BaseRepository(coroutineScope, errorLiveData) {

    fun login(loginInfo: LoginInfoBean, user: MutableLiveData<UserBean>) {
        // buildRequest turns loginInfo into the request, request sends it with the api's login
        // call and unwraps apiResult().data, and onSuccess posts that user; postValue lets it be
        // set from a background thread.
        launch(onSuccess = { user.postValue(it) }, buildRequest = {
            requestLogin(loginInfo)
        }, request = { api, body, params ->
            api.login(body, params).apiResult().data
        })
    }

}
