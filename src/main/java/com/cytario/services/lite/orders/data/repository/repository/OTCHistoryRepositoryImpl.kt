/*
 * Implements the domain OTC history repository on top of a remote data source received through
 * constructor injection.
 */
package com.cytario.services.lite.orders.data.repository.repository

import com.cytario.services.lite.orders.data.remote.source.OTCHistoryRemoteDataSourceImpl
import com.cytario.services.lite.orders.domain.repository.OTCHistoryRepository
import javax.inject.Inject

/**
 * The injected source is a public val, reachable by callers too.
 */
class OTCHistoryRepositoryImpl @Inject constructor(val remoteDataSource: OTCHistoryRemoteDataSourceImpl) :
    OTCHistoryRepository
