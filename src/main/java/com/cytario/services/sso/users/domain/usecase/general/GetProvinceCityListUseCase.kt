/*
 * Fetches the cities of one province: invoke passes provinceId to the remote data source within
 * getDataResultFlow.
 */
package com.cytario.services.sso.users.domain.usecase.general

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import javax.inject.Inject

class GetProvinceCityListUseCase @Inject constructor(private val repository: SSORepositoryImpl) {
    /**
     * The repository is used only to reach its ssoRemoteDataSource field; no repository method
     * sits in between.
     */
    operator fun invoke(provinceId: Int) = getDataResultFlow {
        repository.ssoRemoteDataSource.getProvinceCityList(provinceId)
    }
}
