/*
 * Sends the password credentials to ssoApiService.loginWithPassword and returns the raw
 * ApiServiceJson, which fits the api lambda that loginApiDataResult expects.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.LoginDetailsJson
import com.cytario.services.sso.users.domain.entity.LoginCredentials
import com.cytario.services.sso.users.domain.entity.LoginDetails

internal suspend fun SSORemoteDataSourceImpl.loginWithPasswordRequest(credentials: LoginCredentials): ApiServiceJson<LoginDetails, LoginDetailsJson> {
    return ssoApiService.loginWithPassword(credentials)
}
