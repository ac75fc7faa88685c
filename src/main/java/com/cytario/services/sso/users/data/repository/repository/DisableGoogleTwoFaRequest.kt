/*
 * Holds a 2FA code and password with a repository so the disable call can run later through
 * invoke, producing the response type that getDisableGoogleTwoFaApiDataResult's api lambda
 * returns.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.ResponseMessageJson
import com.cytario.services.sso.users.domain.entity.ResponseMessage

internal class DisableGoogleTwoFaRequest(
    private val repository: TwoFaRepositoryImpl,
    private val code: String,
    private val password: String,
) {
    suspend operator fun invoke(): ApiServiceJson<ResponseMessage, ResponseMessageJson> {
        // Nothing is caught here, so connection and HTTP failures propagate to the caller; each
        // invoke sends a new request.
        return repository.remoteDataSource.disableGoogleTwoFa(code, password)
    }
}
