/*
 * Forwards a Google two-factor code to the remote data source and returns the response wrapper
 * holding domain and JSON types.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.twofa.GoogleVerifyResponseJson
import com.cytario.services.sso.users.domain.entity.twofa.GoogleVerifyResponse

internal suspend fun TwoFaRepositoryImpl.verifyGoogleTwoFaApi(code: String): ApiServiceJson<GoogleVerifyResponse, GoogleVerifyResponseJson> =
    remoteDataSource.verifyGoogleTwoFa(code)
