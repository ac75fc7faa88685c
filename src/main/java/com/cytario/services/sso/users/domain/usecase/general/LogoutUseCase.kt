/*
 * Sends a logout request through the SSO remote data source, and getDataResultFlow wraps it into a
 * Flow of DataResult.
 */
package com.cytario.services.sso.users.domain.usecase.general

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class LogoutUseCase @Inject constructor(private val repository: SSORepositoryImpl) {

    /**
     * Nothing here is the imported core model type, not Kotlin's built-in Nothing.
     */
    operator fun invoke(): Flow<DataResult<Nothing>> {
        return getDataResultFlow {
            repository.ssoRemoteDataSource.logout()
        }
    }
}
