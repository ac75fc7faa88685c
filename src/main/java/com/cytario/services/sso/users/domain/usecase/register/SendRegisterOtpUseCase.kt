/*
 * Requests a registration OTP for a mobile number. The MobileInfo goes straight to the remote data
 * source, and the OtpDetails reply comes back as a Flow of DataResult.
 */
package com.cytario.services.sso.users.domain.usecase.register

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.MobileInfo
import com.cytario.services.sso.users.domain.entity.OtpDetails
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SendRegisterOtpUseCase @Inject constructor(private val repository: SSORepositoryImpl) {
    fun sendRegisterOtp(mobileInfo: MobileInfo): Flow<DataResult<OtpDetails>> {
        return getDataResultFlow {
            // Reaches the remote source through the repository's ssoRemoteDataSource property
            // rather than through a repository method.
            repository.ssoRemoteDataSource.sendRegisterOtp(mobileInfo)
        }
    }
}
