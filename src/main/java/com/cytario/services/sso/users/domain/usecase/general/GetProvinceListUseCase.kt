/*
 * Invoking the object fetches the province list from the repository's remote data source, with the
 * call run inside getDataResultFlow.
 */
package com.cytario.services.sso.users.domain.usecase.general

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import javax.inject.Inject

class GetProvinceListUseCase @Inject constructor(private val repository: SSORepositoryImpl) {
    operator fun invoke() = getDataResultFlow {
        repository.ssoRemoteDataSource.getProvinceList()
    }
}
