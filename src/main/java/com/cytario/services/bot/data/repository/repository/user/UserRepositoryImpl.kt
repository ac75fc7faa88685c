/*
 * Implements UserRepository by passing getUserInfo straight to the injected UserLocalDataSource,
 * with the return type inferred from that call and the result unchanged.
 */
package com.cytario.services.bot.data.repository.repository.user

import com.cytario.services.bot.data.local.source.UserLocalDataSource
import com.cytario.services.bot.domain.repository.user.UserRepository
import javax.inject.Inject

class UserRepositoryImpl @Inject constructor(
    private val userLocalDataSource: UserLocalDataSource
) : UserRepository {
    override suspend fun getUserInfo() =
        userLocalDataSource.getUserInfo()
}
