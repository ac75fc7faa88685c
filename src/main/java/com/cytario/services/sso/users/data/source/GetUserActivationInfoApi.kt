/*
 * Fetches user activation info by passing the three string arguments, in the same order, to
 * ssoApiService and returning its wrapped JSON response unchanged.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.UserActivationInfoJson
import com.cytario.services.sso.users.domain.entity.UserActivationInfo

internal suspend fun SSORemoteDataSourceImpl.getUserActivationInfoApi(
    firstArg: String, secondArg: String, thirdArg: String
): ApiServiceJson<UserActivationInfo, UserActivationInfoJson> {
    return ssoApiService.getUserActivationInfo(firstArg, secondArg, thirdArg)
}
