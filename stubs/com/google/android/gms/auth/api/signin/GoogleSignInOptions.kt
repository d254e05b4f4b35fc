// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (play-services-auth is
// served, but Google sign-in needs Play services, which do not run here): what a sign-in asks for.
package com.google.android.gms.auth.api.signin

class GoogleSignInOptions private constructor(
    val requestsEmail: Boolean,
    val serverClientId: String?,
) {
    class Builder(options: GoogleSignInOptions) {
        private var email = options.requestsEmail
        private var clientId = options.serverClientId

        fun requestEmail(): Builder = apply { email = true }
        /**
         * Play services rejects an empty or a second, different id, but this stub keeps any
         * string.
         */
        fun requestIdToken(serverClientId: String): Builder = apply { clientId = serverClientId }
        fun build(): GoogleSignInOptions = GoogleSignInOptions(email, clientId)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(false, null)
    }
}
