/*
 * Defers the remote disable-Google-for-login request, sending the code and session token, into a
 * suspend lambda.
 */
package com.cytario.services.sso.users.data.repository.repository

internal fun getDisableGoogleForLoginApi(
    repository: TwoFaRepositoryImpl,
    code: String,
    sessionToken: String
) = suspend { repository.remoteDataSource.disableGoogleForLogin(code, sessionToken) }
