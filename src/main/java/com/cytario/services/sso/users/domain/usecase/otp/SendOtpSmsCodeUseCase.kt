package com.cytario.services.sso.users.domain.usecase.otp

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.OtpDetails
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/** A code by SMS to the signed-in user's mobile; the answer's token goes with the code. */
class SendOtpSmsCodeUseCase @Inject constructor(
    private val repository: SSORepositoryImpl
) {
    operator fun invoke(): Flow<DataResult<OtpDetails>> = getDataResultFlow {
        repository.ssoRemoteDataSource.sendOtpSmsCode()
    }
}
