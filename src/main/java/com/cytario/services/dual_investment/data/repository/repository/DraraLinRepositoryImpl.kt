package com.cytario.services.dual_investment.data.repository.repository

import com.cytario.services.dual_investment.data.remote.source.DraraLinRemoteDataSourceImpl
import com.cytario.services.dual_investment.domain.repository.DraraLinRepository
import javax.inject.Inject

/**
 * Takes the concrete remote data source class rather than an interface, so construction needs that
 * implementation.
 */
class DraraLinRepositoryImpl @Inject constructor(
    val api: DraraLinRemoteDataSourceImpl
) : DraraLinRepository
