/*
 * Sends the email and the optional token, as code, to ssoApiService's activation call.
 */
package com.cytario.services.sso.users.data.source

suspend fun SSORemoteDataSourceImpl.verifyEmailToActivateRequest(
    email: String,
    token: String?,
) = ssoApiService.verifyEmailToActivate(
    email = email,
    code = token,
)
