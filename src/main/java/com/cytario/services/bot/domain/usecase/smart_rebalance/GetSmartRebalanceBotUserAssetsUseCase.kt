/*
 * Builds a flow that fetches the user's assets for a smart rebalance bot, filtered by quote
 * market, page and search text. It passes the remote call to getDataResultFlow and returns that
 * flow.
 */
package com.cytario.services.bot.domain.usecase.smart_rebalance

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.entity.market.MarketType
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetSmartRebalanceBotUserAssetsUseCase @Inject constructor(
    private val botsRepository: BotsRepositoryImpl,
) {
    /**
     * Page may be null and is passed through as null; a null search is sent blank.
     */
    operator fun invoke(
        quote: MarketType,
        page: Int?,
        search: String?,
    ): Flow<DataResult<BaseDomainModel>> {
        val repositoryFlow = getDataResultFlow {
            // The search argument is sent under the name symbol. The quote is forwarded as the
            // same MarketType value, with no conversion.
            botsRepository.botsRemoteDataSource.getSmartRebalanceBotUserAssets(
                quote = quote,
                page = page,
                symbol = search.orEmpty(),
            )
        }

        return repositoryFlow
    }
}
