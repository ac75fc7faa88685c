/*
 * Exposes the user repository's getUserInfo as a flow of DataResult typed as BaseDomainModel,
 * produced by getDataResultFlow.
 */
package com.cytario.services.bot.domain.usecase

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import javax.inject.Inject
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.bot.data.repository.repository.user.UserRepositoryImpl
import kotlinx.coroutines.flow.Flow

data class GetUserInfoUseCase @Inject constructor(
    private val userRepository: UserRepositoryImpl,
) {
    operator fun invoke(): Flow<DataResult<BaseDomainModel>> {
        // The bound reference captures this repository instance and serves as the block that the
        // bot use cases write as lambdas.
        return getDataResultFlow(userRepository::getUserInfo)
    }
}
