// Stand-in for com.google.android.gms.common.api.ApiException (Google Play services; sign-in needs
// Play services, which do not run here): a failed Play services call with its status code.
package com.google.android.gms.common.api

class ApiException(val statusCode: Int, message: String? = null) :
    Exception("$statusCode: ${message ?: ""}")
