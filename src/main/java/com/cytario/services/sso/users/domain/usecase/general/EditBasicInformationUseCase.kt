/*
 * When invoked, sends an UpdateBasicInformation request to the repository's remote data source
 * through getDataResultFlow.
 */
package com.cytario.services.sso.users.domain.usecase.general

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.UpdateBasicInformation
import javax.inject.Inject

class EditBasicInformationUseCase @Inject constructor(private val repository: SSORepositoryImpl) {
    /**
     * operationId is nullable and is forwarded as is, so a null reaches the remote data source
     * unchanged.
     */
    operator fun invoke(request: UpdateBasicInformation, operationId: String?) = getDataResultFlow {
        repository.ssoRemoteDataSource.editBasicInformation(request, operationId)
    }
}
