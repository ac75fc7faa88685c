/*
 * Implements LiteCoreRepository over two collaborators, a remote data source and a local cache,
 * both injected through the constructor as concrete implementation classes.
 */
package com.cytario.services.lite.core.data.repository.repository

import com.cytario.services.lite.core.data.local.LiteCoreLocalCacheImpl
import com.cytario.services.lite.core.data.remote.source.LiteCoreRemoteDataSourceImpl
import com.cytario.services.lite.core.domain.repository.LiteCoreRepository
import javax.inject.Inject

class LiteCoreRepositoryImpl @Inject constructor(
    val remoteDataSource: LiteCoreRemoteDataSourceImpl,
    val localCache: LiteCoreLocalCacheImpl
) : LiteCoreRepository {
}
