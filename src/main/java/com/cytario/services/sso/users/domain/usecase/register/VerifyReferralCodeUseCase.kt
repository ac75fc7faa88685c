/*
 * Checks a referral code entered at registration by forwarding the string as is to the remote data
 * source, and returns its ValidationResult as a Flow of DataResult.
 */
package com.cytario.services.sso.users.domain.usecase.register

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.ValidationResult
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class VerifyReferralCodeUseCase @Inject constructor(private val repository: SSORepositoryImpl) {
    /**
     * No trimming or empty check happens here, so any string, including a blank one, reaches the
     * remote call.
     */
    fun verifyReferralCode(referralCode :String): Flow<DataResult<ValidationResult>> {
        return getDataResultFlow {
            repository.ssoRemoteDataSource.verifyReferralCode(referralCode)
        }
    }
}
