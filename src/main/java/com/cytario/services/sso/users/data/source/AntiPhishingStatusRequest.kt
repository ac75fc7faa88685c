/*
 * Fetches the anti-phishing status by delegating to the ssoApiService of the given
 * SSORemoteDataSourceImpl and returns the raw ApiServiceJson, leaving any exception to the caller.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.AntiPhishingStatusJson
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingStatus

internal class AntiPhishingStatusRequest(
    private val dataSource: SSORemoteDataSourceImpl
) {
    suspend operator fun invoke(): ApiServiceJson<AntiPhishingStatus, AntiPhishingStatusJson> {
        return dataSource.ssoApiService.getAntiPhishingStatus()
    }
}
