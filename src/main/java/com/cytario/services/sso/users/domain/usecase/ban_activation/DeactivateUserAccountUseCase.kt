/*
 * Wraps account deactivation in getDataResultFlow through SSORepositoryImpl's remote data source.
 */
package com.cytario.services.sso.users.domain.usecase.ban_activation

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import javax.inject.Inject

class DeactivateUserAccountUseCase @Inject constructor(val repository: SSORepositoryImpl) {
    /**
     * Takes no parameters, so the remote call receives no arguments.
     */
    fun deactivateUserAccount() =
        getDataResultFlow { repository.ssoRemoteDataSource.deactivateUserAccount() }
}
