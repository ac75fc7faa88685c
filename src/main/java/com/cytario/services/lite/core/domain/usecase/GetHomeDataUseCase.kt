/*
 * Loads home screen data for a GetHomeDataRequest through the remote source of HomeRepositoryImpl
 * and exposes it as a Flow of DataResult.
 */
package com.cytario.services.lite.core.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.core.data.repository.repository.HomeRepositoryImpl
import com.cytario.services.lite.core.domain.entity.home.request.GetHomeDataRequest
import com.cytario.services.lite.core.domain.entity.home.response.HomeData
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Depends on HomeRepositoryImpl rather than LiteCoreRepositoryImpl, because only it provides
 * homeRemoteDataSource.
 */
class GetHomeDataUseCase @Inject constructor(private val repository: HomeRepositoryImpl) {

    operator fun invoke(request: GetHomeDataRequest): Flow<DataResult<HomeData>> {
        return getDataResultFlow { repository.homeRemoteDataSource.getHomeData(request) }
    }
}
