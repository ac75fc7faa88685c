/*
 * Fetches a temporary token by passing the call straight to ssoApiService and returning its
 * wrapped JSON response, with no connectivity check or error handling.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.TempTokenJson
import com.cytario.services.sso.users.domain.entity.TempToken

internal suspend fun SSORemoteDataSourceImpl.getTempTokenApi(
): ApiServiceJson<TempToken, TempTokenJson> {
    return ssoApiService.getTempToken()
}
