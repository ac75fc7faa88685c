/*
 * Implements the user repository by holding the concrete remote and local user data sources, which
 * Hilt supplies through the injectable constructor.
 */
package com.cytario.services.pro.user.data.repository.repository

import com.cytario.services.pro.user.data.local.source.UserLocalDataSourceImpl
import com.cytario.services.pro.user.data.remote.source.UserRemoteDataSourceImpl
import com.cytario.services.pro.user.domain.repository.UserRepository
import javax.inject.Inject

class UserRepositoryImpl @Inject constructor(
    userRemoteDatasource: UserRemoteDataSourceImpl,
    userLocalDataSource: UserLocalDataSourceImpl,
) : UserRepository {
    /**
     * The constructor arguments are stored in public vals, so other code can reach these same
     * injected instances directly.
     */
    val remoteDataSource: UserRemoteDataSourceImpl = userRemoteDatasource
    val localDataSource: UserLocalDataSourceImpl = userLocalDataSource
}
