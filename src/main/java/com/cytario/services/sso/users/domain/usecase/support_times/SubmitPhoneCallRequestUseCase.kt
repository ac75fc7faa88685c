/*
 * Submits a phone call request for a date and a time id, passing both strings unchanged and in
 * that order to the repository's remote data source inside getDataResultFlow.
 */
package com.cytario.services.sso.users.domain.usecase.support_times

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import javax.inject.Inject

class SubmitPhoneCallRequestUseCase @Inject constructor(
    private val ssoRepository: SSORepositoryImpl
) {
    operator fun invoke(date: String, timeId: String) = getDataResultFlow {
        ssoRepository.ssoRemoteDataSource.submitPhoneCallRequest(date, timeId)
    }
}
