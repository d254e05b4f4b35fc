// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth is
// served, but Google sign-in needs Play services, which do not run here): builds the intent that
// starts the sign-in, answered by the stand-in's SignInHubActivity inside the app.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity

class GoogleSignInClient internal constructor(
    private val context: Context,
    private val options: GoogleSignInOptions,
) {
    /**
     * Only requestsEmail is passed on, while the Play services intent carries all the options.
     */
    fun getSignInIntent(): Intent = Intent(context, SignInHubActivity::class.java)
        .putExtra(SignInHubActivity.EXTRA_REQUEST_EMAIL, options.requestsEmail)
}
