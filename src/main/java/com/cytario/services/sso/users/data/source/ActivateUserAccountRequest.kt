/*
 * Forwards the mobile info and activation code to the ssoApiService of the given
 * SSORemoteDataSourceImpl and returns that service's JSON response unchanged.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.model.Nothing
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.domain.entity.MobileInfo

internal suspend fun activateUserAccountRequest(
    impl: SSORemoteDataSourceImpl,
    mobileInfo: MobileInfo,
    activationCode: String
): ApiServiceJson<Nothing, NothingJson> = impl.ssoApiService.activateUserAccount(mobileInfo, activationCode)
