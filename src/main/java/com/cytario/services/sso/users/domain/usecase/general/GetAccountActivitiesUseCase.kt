/*
 * Invoking with a page number fetches that page of account activities from the remote data source
 * via getDataResultFlow.
 */
package com.cytario.services.sso.users.domain.usecase.general

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import javax.inject.Inject

class GetAccountActivitiesUseCase @Inject constructor(private val repository: SSORepositoryImpl) {
    /**
     * No bounds check on page happens here; the value goes through as given.
     */
    operator fun invoke(page: Int) = getDataResultFlow {
        repository.ssoRemoteDataSource.getAccountActivities(page)
    }
}
