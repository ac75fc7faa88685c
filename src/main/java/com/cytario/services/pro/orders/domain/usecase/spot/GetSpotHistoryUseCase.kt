/*
 * Builds a filtered, paged spot history request and returns the getDataResultFlow wrapping it.
 * Each typed filter becomes its raw value before it reaches the remote data source, and the
 * caller's symbol is rewritten to the separator the remote call receives.
 */
package com.cytario.services.pro.orders.domain.usecase.spot

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.core.domain.spot.SpotSide
import com.cytario.core.domain.spot.SpotStatus
import com.cytario.core.domain.spot.SpotType
import com.cytario.services.pro.orders.data.repository.repository.SpotHistoryRepositoryImpl
import javax.inject.Inject

class GetSpotHistoryUseCase @Inject constructor(
    val spotHistoryRepository: SpotHistoryRepositoryImpl
) {
    /**
     * Each filter defaults to null and pageNo to 1, so invoke() with no arguments asks for the
     * first page with no filters.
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
        spotHistoryRepository.remoteDataSource.getSpotHistory(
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
