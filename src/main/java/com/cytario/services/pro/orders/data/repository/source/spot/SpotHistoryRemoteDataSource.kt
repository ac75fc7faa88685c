package com.cytario.services.pro.orders.data.repository.source.spot

/**
 * Internal, so only this module can implement or reference it.
 */
internal interface SpotHistoryRemoteDataSource
