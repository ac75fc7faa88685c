package com.cytario.services.lite.otc.data.repository.repository

import com.cytario.services.lite.otc.data.source.OTCRemoteDataSourceImpl
import javax.inject.Inject

/**
 * The OTC use cases call the remote data source through api.
 */
class OTCRepositoryImpl @Inject constructor(
    val api: OTCRemoteDataSourceImpl
)
