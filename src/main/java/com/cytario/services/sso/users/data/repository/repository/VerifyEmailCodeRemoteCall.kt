/*
 * Wraps the verify-email-code request for a fixed code as a no-argument suspend function whose
 * type matches the api parameter of VerifyEmailCodeApiCall, so each call hits remoteDataSource.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.twofa.TokenJson
import com.cytario.services.sso.users.domain.entity.twofa.DataToken

internal class VerifyEmailCodeRemoteCall(
    private val repository: TwoFaRepositoryImpl,
    private val code: String
) : suspend () -> ApiServiceJson<DataToken, TokenJson> {

    override suspend operator fun invoke(): ApiServiceJson<DataToken, TokenJson> = repository
        .remoteDataSource
        .verifyEmailCode(code)
}
