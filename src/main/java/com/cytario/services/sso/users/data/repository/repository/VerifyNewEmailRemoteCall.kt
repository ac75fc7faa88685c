/*
 * Wraps the verify-new-email request as a no-argument suspend lambda. It holds the code, new email
 * and session token until invoke passes them to the repository's remoteDataSource.verifyNewEmail.
 * Creating it sends nothing; every invoke makes a new request.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.twofa.TokenJson
import com.cytario.services.sso.users.domain.entity.twofa.DataToken

internal class VerifyNewEmailRemoteCall(
    private val repository: TwoFaRepositoryImpl,
    private val verifyCode: String,
    private val newEmail: String,
    private val sessionToken: String
): suspend () -> ApiServiceJson<DataToken, TokenJson> {

    override suspend fun invoke(): ApiServiceJson<DataToken, TokenJson> {
        return repository.remoteDataSource.verifyNewEmail(
            verifyCode = verifyCode,
            newEmail = newEmail,
            sessionToken = sessionToken
        )
    }
}
