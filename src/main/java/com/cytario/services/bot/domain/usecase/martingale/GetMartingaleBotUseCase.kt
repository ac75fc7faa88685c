/*
 * Fetches one martingale bot by id directly from the repository's remote data source, wrapped by
 * getDataResultFlow. No caching or mapping happens in this class.
 */
package com.cytario.services.bot.domain.usecase.martingale

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import javax.inject.Inject

class GetMartingaleBotUseCase @Inject constructor (
    private val repository: BotsRepositoryImpl,
) {
    fun getMartingaleBot(id: String) =
        getDataResultFlow { repository.botsRemoteDataSource.getMartingaleBot(id) }
}
