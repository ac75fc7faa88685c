/*
 * Fetches support call times from the repository's remote data source, reached through its
 * property rather than a repository method, and wraps the call in getDataResultFlow.
 */
package com.cytario.services.sso.users.domain.usecase.support_times

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import javax.inject.Inject

class GetSupportCallTimesUseCase @Inject constructor(
    private val ssoRepository: SSORepositoryImpl
) {
    operator fun invoke() = getDataResultFlow {
        ssoRepository.ssoRemoteDataSource.getSupportCallTimes()
    }
}
