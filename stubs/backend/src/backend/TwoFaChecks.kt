// Part of the backend stand-in: the second factor that the app's 2FA step (VerifyGoogleTwoFaScreen)
// sends, for a user with Google Authenticator on, with a crypto withdrawal to an address off the
// whitelist and with an internal transfer: the authenticator's code of the user's secret (RFC 6238,
// [totpMatches]), checked by the wallet's endpoints.
package backend

/** The user's authenticator code in [field] matches the current 30-second step (or one either side); fails on [field] otherwise. */
fun Call.checkAuthenticatorCode(user: User, field: String) {
    val security = store.security(user)
    val secret = security.googleSecret?.takeIf { security.google } ?: liteFail(422, "Activate Google Authenticator first.", field)
    val code = field(field)?.takeIf { it.isNotBlank() } ?: liteFail(422, "Enter the authenticator's code.", field)
    if (!totpMatches(secret, code)) liteFail(422, "The authenticator's code is wrong.", field)
}

/** Whether the request's saved address (address_book_id) is one of [user]'s whitelisted addresses. */
fun Call.toWhitelistedAddress(user: User): Boolean =
    field("address_book_id")?.let { id -> store.chain.addressBook.any { it.id.toString() == id && it.userId == user.id && it.whitelisted } } == true
