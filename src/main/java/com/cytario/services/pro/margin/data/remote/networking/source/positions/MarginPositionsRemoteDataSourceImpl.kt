/*
 * Lists margin positions one page at a time and closes a position through the margin positions API
 * service, running each call on the IO dispatcher. Both methods pass the API call as a lambda to
 * getApiDataResult, together with the injected networkConnectionUtil, and return the DataResult it
 * builds.
 */
package com.cytario.services.pro.margin.data.remote.networking.source.positions

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.getApiDataResult
import com.cytario.services.pro.margin.data.remote.networking.api.positions.MarginPositionsApiServiceImpl
import com.cytario.services.pro.margin.data.source.positions.MarginPositionsRemoteDataSource
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.cytario.services.pro.margin.domain.entity.requests.CloseMarginPositionRequest
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Holds only the two injected dependencies, and both are read-only.
 */
class MarginPositionsRemoteDataSourceImpl @Inject constructor(
    private val apiService: MarginPositionsApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil
) : MarginPositionsRemoteDataSource {

    /**
     * Filter strings are passed to the API unchanged; startTime and endTime go out as from and
     * to.
     */
    override suspend fun getPositions(
        page: Int,
        side: String?,
        mode: String?,
        symbol: String?,
        startTime: String?,
        endTime: String?,
        status: String?
): DataResult<Pagination<MarginPosition>> = withContext(Dispatchers.IO) {
        // The mode filter goes to the API as type, and perPage is fixed at 20, so callers choose
        // only which page they get.
        getApiDataResult(
            api = {
                apiService.getMarginPositionsList(
                    side = side,
                    type = mode,
                    symbol = symbol,
                    from = startTime,
                    to = endTime,
                    status = status,
                    page = page,
                    perPage = 20
                )
            },
            networkConnectionUtil = networkConnectionUtil
        )
    }

    /**
     * The request is forwarded unchanged, and a success carries only EmptyResponseDomainModel, not
     * the updated position.
     */
    override suspend fun closePosition(request: CloseMarginPositionRequest): DataResult<EmptyResponseDomainModel> =
        withContext(Dispatchers.IO) {
            // The lambda runs inside the IO context that withContext opens above.
            getApiDataResult(
                api = { apiService.closePosition(request) },
                networkConnectionUtil = networkConnectionUtil
            )
        }
}
