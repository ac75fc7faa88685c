package com.cytario.services.lite.core.data.repository.source

/**
 * Remote Data Source (RemoteDataSource)
 *
 * LiteCoreRemoteDataSource is an interface for the methods that retrieve lite core data from remote sources.
 */
interface LiteCoreRemoteDataSource {

}
