package com.cytario.services.lite.orders.data.repository.source

/**
 * Declares no members, so implementers currently have nothing to provide.
 */
interface OTCHistoryRemoteDataSource
