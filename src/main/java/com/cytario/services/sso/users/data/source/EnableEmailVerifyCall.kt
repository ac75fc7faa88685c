/*
 * Passes the TwoFaSmsVerifyRequest to ssoApiService.enableEmailVerify and returns its JSON
 * envelope unchanged, as an extension on SSORemoteDataSourceImpl.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.model.Nothing
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.domain.entity.TwoFaSmsVerifyRequest

internal suspend fun SSORemoteDataSourceImpl.enableEmailVerifyCall(
    request: TwoFaSmsVerifyRequest
): ApiServiceJson<Nothing, NothingJson> {
    return ssoApiService.enableEmailVerify(request)
}
