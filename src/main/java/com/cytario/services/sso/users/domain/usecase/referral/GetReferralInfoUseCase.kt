package com.cytario.services.sso.users.domain.usecase.referral

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import javax.inject.Inject

/**
 * The referral summary (default code, invited count, rules link) with one page of the user's codes.
 */
class GetReferralInfoUseCase @Inject constructor(private val ssoRepository: SSORepositoryImpl) {

    operator fun invoke(page: Int = 1, perPage: Int = 10) = getDataResultFlow {
        ssoRepository.ssoRemoteDataSource.getReferralInfo(page, perPage, true)
    }
}
