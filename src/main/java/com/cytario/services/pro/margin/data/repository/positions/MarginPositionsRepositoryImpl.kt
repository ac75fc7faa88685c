/*
 * Declares a positions repository that holds an injected remote data source as a public property
 * and defines no methods of its own.
 */
package com.cytario.services.pro.margin.data.repository.positions

import com.cytario.services.pro.margin.data.remote.networking.source.positions.MarginPositionsRemoteDataSourceImpl
import com.cytario.services.pro.margin.domain.repository.positions.MarginPositionsRepository
import javax.inject.Inject

class MarginPositionsRepositoryImpl @Inject constructor(
    val api: MarginPositionsRemoteDataSourceImpl,
) : MarginPositionsRepository
