/*
 * Implements HomeRepository around HomeRemoteDataSourceImpl, which is injected as the concrete
 * class rather than the HomeRemoteDataSource interface.
 */
package com.cytario.services.lite.core.data.repository.repository

import com.cytario.services.lite.core.data.repository.source.HomeRemoteDataSourceImpl
import com.cytario.services.lite.core.domain.repository.HomeRepository
import javax.inject.Inject

class HomeRepositoryImpl @Inject constructor(
    val homeRemoteDataSource: HomeRemoteDataSourceImpl,
) : HomeRepository {

}
