package com.cytario.services.pro.margin.data.repository.orders

import com.cytario.services.pro.margin.data.remote.networking.source.orders.MarginOrdersRemoteDataSourceImpl
import com.cytario.services.pro.margin.domain.repository.orders.MarginOrdersRepository
import javax.inject.Inject

/**
 * Requires the concrete remote data source class; any replacement must be that type or a subtype.
 */
class MarginOrdersRepositoryImpl @Inject constructor(
    private val remoteDataSource: MarginOrdersRemoteDataSourceImpl,
) : MarginOrdersRepository
