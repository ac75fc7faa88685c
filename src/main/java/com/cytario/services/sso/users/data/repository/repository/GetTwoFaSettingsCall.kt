/*
 * Wraps the repository's remote data source call that fetches two-factor settings as a
 * parameterless suspend function, so a result wrapper can run it without holding the repository.
 */
package com.cytario.services.sso.users.data.repository.repository

import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.twofa.SsoTwoFaStatusJson

class GetTwoFaSettingsCall(
    private val repository: TwoFaRepositoryImpl,
) : suspend () -> ApiServiceJson<TwoFaStatus, SsoTwoFaStatusJson> {
    override suspend fun invoke(): ApiServiceJson<TwoFaStatus, SsoTwoFaStatusJson> {
        return repository.remoteDataSource.getTwoFaSettings()
    }
}
