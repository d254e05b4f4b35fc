// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (play-services-auth is
// served, but Google sign-in needs Play services, which do not run here): the signed-in account.
package com.google.android.gms.auth.api.signin

import android.net.Uri

/**
 * No idToken, unlike the Play services account.
 */
class GoogleSignInAccount(
    val id: String?,
    val displayName: String?,
    val email: String?,
    val photoUrl: Uri?,
)
