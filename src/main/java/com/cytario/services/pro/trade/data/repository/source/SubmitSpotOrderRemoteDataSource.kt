package com.cytario.services.pro.trade.data.repository.source

/**
 * The remote-source contract for submitting spot orders; it declares no operations yet.
 */
interface SubmitSpotOrderRemoteDataSource {
}
