/*
 * Fetches the anti-phishing status by calling the remote data source held by SSORepositoryImpl,
 * not a repository method.
 */
package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import javax.inject.Inject

class GetAntiPhishingStatusUseCase @Inject constructor(
    private val repository: SSORepositoryImpl
) {
    /**
     * Takes no parameters, and the call runs inside getDataResultFlow's block.
     */
    operator fun invoke() = getDataResultFlow {
        repository.ssoRemoteDataSource.getAntiPhishingStatus()
    }
}
