/*
 * Submits a new password by handing a ResetPassword to the remote data source and returning the
 * resulting Message as a DataResult on a Flow.
 */
package com.cytario.services.sso.users.domain.usecase.fotget_password

import com.cytario.core.domain.model.Message
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.ResetPassword
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ResetPasswordUseCase @Inject constructor(val repository: SSORepositoryImpl) {
    operator fun invoke(resetPassword: ResetPassword): Flow<DataResult<Message>> {
        // This class adds no checks of its own, so getDataResultFlow is what turns the call's
        // outcome into a DataResult.
        return getDataResultFlow {
            repository.ssoRemoteDataSource.resetPassword(resetPassword)
        }
    }
}
