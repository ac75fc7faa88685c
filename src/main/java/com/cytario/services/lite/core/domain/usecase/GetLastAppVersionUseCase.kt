/*
 * Retrieves the latest app version record from the remote data source of LiteCoreRepositoryImpl,
 * wrapped as a Flow of DataResult.
 */
package com.cytario.services.lite.core.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.core.data.repository.repository.LiteCoreRepositoryImpl
import com.cytario.services.lite.core.domain.entity.AppLastVersion
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetLastAppVersionUseCase @Inject constructor(private val liteCoreRepository: LiteCoreRepositoryImpl) {

    /**
     * Takes no input; each call builds a new Flow around the same remote request.
     */
    operator fun invoke(): Flow<DataResult<AppLastVersion>> {
        return getDataResultFlow { liteCoreRepository.remoteDataSource.getLastAppVersion() }
    }
}
