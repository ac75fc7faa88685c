/*
 * Forwards a LoginPasswordRequest to TwoFaRepositoryImpl's togglePasswordForAllActions and returns
 * its ResponseMessage as a Flow of DataResult.
 */
package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.TwoFaRepositoryImpl
import com.cytario.services.sso.users.domain.entity.LoginPasswordRequest
import com.cytario.services.sso.users.domain.entity.ResponseMessage
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class TogglePasswordForAllActionsUseCase @Inject constructor(
    private val repository: TwoFaRepositoryImpl
) {

    operator fun invoke(request: LoginPasswordRequest): Flow<DataResult<ResponseMessage>> {
        return getDataResultFlow {
            // Unlike the SSORepositoryImpl use cases, this calls a method on the repository itself
            // rather than on a nested remote data source.
            repository.togglePasswordForAllActions(request)
        }
    }
}
