/*
 * Loads one page of box-opening records and posts it tagged with how the list should take it.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.garvolio.idlefishfeeding.base.bean.box.OpenBoxRecordBean
import kotlinx.coroutines.CoroutineScope

/** The box-opening records, a page at a time. */
class RecordController(coroutineScope: CoroutineScope, errorLiveData: MutableLiveData<ApiError>) :
    BaseRepository(coroutineScope, errorLiveData) {

    /** loadType 0 replaces the list and 1 appends the page; it comes back on the page. */
    fun fetchRecords(page: Int, loadType: Int, records: MutableLiveData<OpenBoxRecordBean>) {
        // loadType is written onto the reply before posting so the observer knows whether to
        // replace or append; a null reply is posted as null, untagged.
        launch(onSuccess = { data ->
            data?.loadType = loadType
            records.postValue(data)
        }, showToast = false, buildRequest = {
            requestRecords(page, PAGE_SIZE)
        }, request = { api, body, params ->
            api.openBoxRecords(body, params).apiResult().data
        })
    }

    companion object {
        /**
         * Records asked for per page.
         */
        const val PAGE_SIZE = 20
    }
}
