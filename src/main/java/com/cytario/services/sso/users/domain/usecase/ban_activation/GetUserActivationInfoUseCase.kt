/*
 * Fetches user activation info as a getDataResultFlow result through SSORepositoryImpl's remote
 * data source.
 */
package com.cytario.services.sso.users.domain.usecase.ban_activation

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import javax.inject.Inject

class GetUserActivationInfoUseCase @Inject constructor(val repository: SSORepositoryImpl) {
    /**
     * mobile, countryCode and token are passed unchanged, in that order, inside the deferred
     * lambda.
     */
    fun getUserActivationInfo(mobile: String, countryCode: String, token: String) =
        getDataResultFlow { repository.ssoRemoteDataSource.getUserActivationInfo(mobile, countryCode, token) }
}
