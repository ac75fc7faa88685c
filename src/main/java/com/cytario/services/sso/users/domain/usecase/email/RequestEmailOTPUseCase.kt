/*
 * Requests an email one-time code by passing a RequestEmailOtp unchanged to the injected
 * repository's remote data source, then returns the outcome as a Flow of DataResult holding
 * OtpDetails.
 */
package com.cytario.services.sso.users.domain.usecase.email

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.OtpDetails
import com.cytario.services.sso.users.domain.entity.RequestEmailOtp
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class RequestEmailOTPUseCase @Inject constructor(val ssoRepository: SSORepositoryImpl) {
    /**
     * Because invoke is an operator, callers run the use case like a function, as
     * useCase(request).
     */
    operator fun invoke(requestEmailOtp: RequestEmailOtp): Flow<DataResult<OtpDetails>> {
        return getDataResultFlow {
            ssoRepository.ssoRemoteDataSource.requestEmailOtp(requestEmailOtp)
        }
    }
}
