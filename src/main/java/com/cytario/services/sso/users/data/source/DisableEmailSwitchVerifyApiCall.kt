/*
 * Wraps the disable-email-switch verification request in a no-argument suspend function object, so
 * a caller can send it later just by invoking it.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.domain.entity.TwoFaSmsVerifyRequest
import com.cytario.core.domain.model.Nothing

class DisableEmailSwitchVerifyApiCall(
    private val impl: SSORemoteDataSourceImpl,
    private val request: TwoFaSmsVerifyRequest
) : suspend () -> ApiServiceJson<Nothing?, NothingJson> {
    override suspend fun invoke(): ApiServiceJson<Nothing?, NothingJson> {
        // Each invoke sends the same stored request again, and no response is cached.
        return impl.ssoApiService.disableEmailSwitchVerify(request)
    }
}
