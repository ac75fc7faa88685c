/*
 * Takes no arguments; invoking it fetches the basic information from the repository's remote data
 * source, with the call wrapped by getDataResultFlow.
 */
package com.cytario.services.sso.users.domain.usecase.general

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import javax.inject.Inject

class GetBasicInformationUseCase @Inject constructor(private val ssoRepository: SSORepositoryImpl) {
    operator fun invoke() = getDataResultFlow {
        ssoRepository.ssoRemoteDataSource.getBasicInformation()
    }
}
