/*
 * Implements MarketsRepository around an injected remote data source, exposed as a public
 * property, and declares no members of its own.
 */
package com.cytario.pro.markets.data.repository

import com.cytario.pro.markets.data.source.MarketsRemoteDataSourceImpl
import com.cytario.pro.markets.domain.repository.MarketsRepository
import javax.inject.Inject

class MarketsRepositoryImpl @Inject constructor(
    val remoteDataSource: MarketsRemoteDataSourceImpl
) : MarketsRepository
