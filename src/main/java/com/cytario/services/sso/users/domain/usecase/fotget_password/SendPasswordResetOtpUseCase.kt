/*
 * Starts password recovery by sending MobileInfo to the repository's remote data source and
 * returning the PasswordResetOtp it yields as a DataResult on a Flow.
 */
package com.cytario.services.sso.users.domain.usecase.fotget_password

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.MobileInfo
import com.cytario.services.sso.users.domain.entity.PasswordResetOtp
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SendPasswordResetOtpUseCase @Inject constructor(val repository: SSORepositoryImpl) {
    /**
     * The MobileInfo goes on as given, with no checks of its own here.
     */
    operator fun invoke(mobileInfo: MobileInfo): Flow<DataResult<PasswordResetOtp>> {
        return getDataResultFlow {
            repository.ssoRemoteDataSource.sendPasswordResetOtp(mobileInfo)
        }
    }
}
