/*
 * Exposes account activation as a getDataResultFlow result by calling the remote data source of
 * the concrete SSORepositoryImpl.
 */
package com.cytario.services.sso.users.domain.usecase.ban_activation

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.MobileInfo
import javax.inject.Inject

class ActivateUserAccountUseCase @Inject constructor(val repository: SSORepositoryImpl) {
    /**
     * The remote call sits inside a lambda, so it runs only when getDataResultFlow invokes it.
     */
    fun activateUserAccount(mobileInfo: MobileInfo, token: String) =
        getDataResultFlow { repository.ssoRemoteDataSource.activateUserAccount(mobileInfo, token) }
}
