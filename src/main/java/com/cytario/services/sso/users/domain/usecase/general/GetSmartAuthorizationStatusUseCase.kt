/*
 * Fetches the smart authorization status from the SSO remote data source and returns it as a Flow
 * of DataResult built by getDataResultFlow.
 */
package com.cytario.services.sso.users.domain.usecase.general

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.SmartAuthorizationStatus
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetSmartAuthorizationStatusUseCase @Inject constructor(
    private val repository: SSORepositoryImpl
) {
    operator fun invoke(): Flow<DataResult<SmartAuthorizationStatus>> {
        return getDataResultFlow {
            // Reaches the data source through the repository's ssoRemoteDataSource property
            // directly, not through a repository method.
            repository.ssoRemoteDataSource.getSmartAuthorizationStatus()
        }
    }
}
