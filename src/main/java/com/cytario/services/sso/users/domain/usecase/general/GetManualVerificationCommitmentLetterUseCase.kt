/*
 * Invoking the object fetches the manual verification commitment letter from the remote data
 * source inside a getDataResultFlow block; it takes no input.
 */
package com.cytario.services.sso.users.domain.usecase.general

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import javax.inject.Inject

class GetManualVerificationCommitmentLetterUseCase @Inject constructor(private val repository: SSORepositoryImpl) {
    operator fun invoke() = getDataResultFlow {
        repository.ssoRemoteDataSource.getManualVerificationCommitmentLetter()
    }
}
