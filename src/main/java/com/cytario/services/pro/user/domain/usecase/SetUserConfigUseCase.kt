/*
 * Stores a pro user config locally through the repository's user config store, with no remote
 * call.
 */
package com.cytario.services.pro.user.domain.usecase

import com.cytario.services.pro.user.data.repository.repository.UserRepositoryImpl
import com.cytario.services.pro.user.domain.entity.ProUserInfo
import javax.inject.Inject

class SetUserConfigUseCase @Inject constructor(private val repository: UserRepositoryImpl) {

    /**
     * Suspends until setUserConfig returns, returns nothing, and lets any exception from the store
     * propagate to the caller.
     */
    suspend operator fun invoke(body: ProUserInfo) {
        repository.localDataSource.userConfigStore.setUserConfig(body)
    }
}
