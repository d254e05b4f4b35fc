package unnamed

import androidx.annotation.Keep

/** Base of the request bodies that JsonConverter serialises. */
@Keep
open class ApiRequest
