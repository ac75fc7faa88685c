/*
 * Wraps the SSO API service's support call times request as an argument-free suspend function
 * object that returns the raw JSON envelope, leaving error handling to the caller.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.phone_call.PhoneCallDataJson
import com.cytario.services.sso.users.domain.entity.phone_call.PhoneCallData

class GetSupportCallTimesApi(
    private val dataSource: SSORemoteDataSourceImpl
) : suspend () -> ApiServiceJson<PhoneCallData, PhoneCallDataJson> {
    override suspend operator fun invoke(): ApiServiceJson<PhoneCallData, PhoneCallDataJson> =
        dataSource.ssoApiService.getSupportCallTimes()
}
