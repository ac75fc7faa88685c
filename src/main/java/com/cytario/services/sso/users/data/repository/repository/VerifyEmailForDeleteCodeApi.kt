/*
 * Forwards an email-for-delete verification code to the remote data source and returns its
 * response wrapper unchanged.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.twofa.TokenJson
import com.cytario.services.sso.users.domain.entity.twofa.DataToken

internal suspend fun TwoFaRepositoryImpl.verifyEmailForDeleteCodeApi(code: String): ApiServiceJson<DataToken, TokenJson> =
    remoteDataSource.verifyEmailForDeleteCode(code)
