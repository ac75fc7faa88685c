/*
 * Fetches pages of martingale bots through the same remote data source, with one method for active
 * bots and one for inactive bots, each wrapping its call in getDataResultFlow.
 */
package com.cytario.services.bot.domain.usecase.inifinity_grid

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import javax.inject.Inject

class GetMartingaleBotListUseCase @Inject constructor(private val botsRepository: BotsRepositoryImpl) {

	fun getActiveBots(page: Int, search: String?, filter: String? = null) =
		getDataResultFlow { botsRepository.botsRemoteDataSource.getMartingaleBots(page, true, search, filter) }

	/**
	 * Differs from getActiveBots only in passing false for the flag.
	 */
	fun getInActiveBots(page: Int, search: String?, filter: String? = null) =
		getDataResultFlow { botsRepository.botsRemoteDataSource.getMartingaleBots(page, false, search, filter) }
}
