/*
 * Requests a TempToken from the SSO remote data source and exposes the result as a Flow of
 * DataResult via getDataResultFlow.
 */
package com.cytario.services.sso.users.domain.usecase.general

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.TempToken
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Depends on the concrete SSORepositoryImpl, which constructor injection supplies.
 */
class GetTempTokenUseCase @Inject constructor(private val repository: SSORepositoryImpl) {

    operator fun invoke(): Flow<DataResult<TempToken>> {
        return getDataResultFlow {
            repository.ssoRemoteDataSource.getTempToken()
        }
    }
}
