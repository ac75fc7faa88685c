package com.cytario.services.lite.otc.data.repository.repository

import com.cytario.services.lite.otc.data.source.OTCRemoteDataSourceImpl
import javax.inject.Inject
import com.cytario.services.lite.otc.data.local.OTCLocalCacheImpl

/**
 * The OTC use cases call the remote data source through api.
 */
class OTCRepositoryImpl @Inject constructor(
    val api: OTCRemoteDataSourceImpl,
    // The recent searches kept on the device (the remote-only callers leave it out).
    val local: OTCLocalCacheImpl? = null,
)
