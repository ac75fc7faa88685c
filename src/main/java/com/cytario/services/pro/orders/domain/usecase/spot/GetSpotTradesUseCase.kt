/*
 * Requests a page of spot trades with optional filters through the repository's remote data
 * source, wrapped in getDataResultFlow. Its parameters and their conversions match the history use
 * case, but the call goes to getSpotTrades instead.
 */
package com.cytario.services.pro.orders.domain.usecase.spot

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotStatus
import com.cytario.core.domain.spot.SpotType
import com.cytario.services.pro.orders.data.repository.repository.SpotHistoryRepositoryImpl
import javax.inject.Inject

class GetSpotTradesUseCase @Inject constructor(
    val spotHistoryRepository: SpotHistoryRepositoryImpl
) {
    /**
     * Calling with no arguments requests page 1 with every filter set to null.
     */
    operator fun invoke(
        symbol: String? = null,
        status: SpotStatus? = null,
        side: SpotSide? = null,
        orderType: SpotType? = null,
        pageNo: Int = 1,
        startTime: String? = null,
        endTime: String? = null
    ) = getDataResultFlow {
        spotHistoryRepository.remoteDataSource.getSpotTrades(
            pageNo = pageNo,
            symbol = symbol?.replace("/","-"),
            status = status?.value,
            side = side?.value,
            type = orderType?.value,
            startTime = startTime,
            endTime = endTime
        )
    }
}
