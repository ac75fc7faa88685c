package com.cytario.services.bot.domain.usecase.smart_rebalance

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.bot.data.repository.repository.bots.BotsRepositoryImpl
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceBot
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetSmartRebalanceBotListUseCase @Inject constructor(
    private val botsRepository: BotsRepositoryImpl,
) {
    /**
     * Page is a String here, while the user-assets call takes an Int?. Null status or sortOrder is
     * passed through as null.
     */
    operator fun invoke(
        page: String,
        status: String?,
        sortOrder: String?,
        refresh: Boolean,
    ): Flow<DataResult<BaseDomainModel>> {
        // The refresh flag is forwarded as-is; what it changes is decided by the data source.
        val repositoryFlow = getDataResultFlow {
            botsRepository.botsRemoteDataSource.getBotList(
                page = page,
                status = status,
                sortOrder = sortOrder,
                refresh = refresh,
            )
        }

        return repositoryFlow
    }
}
