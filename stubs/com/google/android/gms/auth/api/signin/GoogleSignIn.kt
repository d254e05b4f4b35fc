// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth is served,
// but Google sign-in needs Play services, which do not run here). The account the sign-in picks is
// the one set in deviceAccount (by a test or the start); with none set the sign-in is cancelled.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

object GoogleSignIn {
    /** The Google account on this device that the sign-in picks; null: the user cancels. */
    @JvmStatic
    @Volatile
    var deviceAccount: GoogleSignInAccount? = null

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(activity, options)

    /** Reads the account from the result SignInHubActivity gave; a failure carries its status. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val id = data?.getStringExtra(SignInHubActivity.EXTRA_ID)
        if (data == null || id == null) {
            val status = data?.getIntExtra(SignInHubActivity.EXTRA_STATUS, INTERNAL_ERROR) ?: INTERNAL_ERROR
            return Task.forException(ApiException(status, "sign-in failed"))
        }
        return Task.forResult(
            GoogleSignInAccount(
                id,
                data.getStringExtra(SignInHubActivity.EXTRA_NAME),
                data.getStringExtra(SignInHubActivity.EXTRA_EMAIL),
                data.getStringExtra(SignInHubActivity.EXTRA_PHOTO)?.let(Uri::parse),
            )
        )
    }

    /**
     * Play services declares these codes in GoogleSignInStatusCodes and CommonStatusCodes, not on
     * GoogleSignIn.
     */
    const val SIGN_IN_CANCELLED = 12501
    const val INTERNAL_ERROR = 8
}
