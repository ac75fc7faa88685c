/*
 * Fetches the pro user config from the remote data source, wrapped as a result flow by
 * getDataResultFlow.
 */
package com.cytario.services.pro.user.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.user.data.repository.repository.UserRepositoryImpl
import javax.inject.Inject

/**
 * Reaches the remote source through the concrete UserRepositoryImpl, not the UserRepository
 * interface.
 */
class GetUserConfigUseCase @Inject constructor(private val repository: UserRepositoryImpl) {

    operator fun invoke() = getDataResultFlow { repository.remoteDataSource.getUserConfig() }
}
