/*
 * Forwards the code and token to the repository's remoteDataSource and returns the raw response
 * wrapper, with no connectivity check or error mapping.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.ResponseMessageJson
import com.cytario.services.sso.users.domain.entity.ResponseMessage

suspend fun TwoFaRepositoryImpl.enableGoogleTwoFaRequest(code: String, token: String): ApiServiceJson<ResponseMessage, ResponseMessageJson> {
    return remoteDataSource.enableGoogleTwoFa(code, token)
}
