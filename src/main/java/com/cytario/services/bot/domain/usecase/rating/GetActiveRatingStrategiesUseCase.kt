/*
 * Wraps one remote call for the active rating strategies in a data-result flow.
 */
package com.cytario.services.bot.domain.usecase.rating

import javax.inject.Inject
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl

data class GetActiveRatingStrategiesUseCase @Inject constructor(
    private val botsRepository: BotsRepositoryImpl
) {

    /**
     * Goes straight to the repository's remote data source and passes no arguments.
     */
    operator fun invoke() = getDataResultFlow {
        botsRepository.botsRemoteDataSource.getActiveRatingStrategies()
    }

}
