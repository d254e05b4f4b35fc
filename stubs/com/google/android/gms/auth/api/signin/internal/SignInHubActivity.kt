// Stand-in for the account picker of Google sign-in (play-services-auth is served, but it needs
// Play services, which do not run here): answers the sign-in intent with GoogleSignIn.deviceAccount,
// or cancels when none is set. Declared in the manifest as the library's activity is.
package com.google.android.gms.auth.api.signin.internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignIn

class SignInHubActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val account = GoogleSignIn.deviceAccount
        if (account == null) {
            setResult(RESULT_CANCELED, Intent().putExtra(EXTRA_STATUS, GoogleSignIn.SIGN_IN_CANCELLED))
        } else {
            val withEmail = intent.getBooleanExtra(EXTRA_REQUEST_EMAIL, false)
            setResult(
                RESULT_OK, Intent()
                    .putExtra(EXTRA_ID, account.id)
                    .putExtra(EXTRA_NAME, account.displayName)
                    .putExtra(EXTRA_EMAIL, if (withEmail) account.email else null)
                    .putExtra(EXTRA_PHOTO, account.photoUrl?.toString())
            )
        }
        finish()
    }

    companion object {
        const val EXTRA_REQUEST_EMAIL = "requestEmail"
        const val EXTRA_STATUS = "status"
        const val EXTRA_ID = "id"
        const val EXTRA_NAME = "displayName"
        const val EXTRA_EMAIL = "email"
        const val EXTRA_PHOTO = "photoUrl"
    }
}
