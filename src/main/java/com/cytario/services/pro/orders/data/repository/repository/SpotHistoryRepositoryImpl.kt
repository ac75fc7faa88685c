/*
 * Implements the spot history repository contract on top of the concrete remote data source. Hilt
 * supplies that data source through the injected constructor, and it stays exposed as a public
 * property.
 */
package com.cytario.services.pro.orders.data.repository.repository

import com.cytario.services.pro.orders.data.remote.source.spot.SpotHistoryRemoteDataSourceImpl
import com.cytario.services.pro.orders.domain.repository.spotHistory.SpotHistoryRepository
import javax.inject.Inject

class SpotHistoryRepositoryImpl @Inject constructor(
    val remoteDataSource: SpotHistoryRemoteDataSourceImpl
) : SpotHistoryRepository
