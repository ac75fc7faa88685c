/*
 * Implements the spot order repository and receives its remote data source through constructor
 * injection.
 */
package com.cytario.services.pro.trade.data.repository.repository

import com.cytario.services.pro.trade.data.remote.source.SubmitSpotOrderRemoteDataSourceImpl
import com.cytario.services.pro.trade.domain.repository.SubmitSpotOrderRepository
import javax.inject.Inject

/**
 * Takes the concrete remote source class rather than its interface, so Hilt must be able to build
 * that class directly.
 */
class SubmitSpotOrderRepositoryImpl @Inject constructor(
    val remoteDataSource: SubmitSpotOrderRemoteDataSourceImpl
) : SubmitSpotOrderRepository {
}
