/*
 * Fetches the current user's info from the remote data source of LiteCoreRepositoryImpl as a Flow
 * of DataResult.
 */
package com.cytario.services.lite.core.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.core.data.repository.repository.LiteCoreRepositoryImpl
import com.cytario.services.lite.core.domain.entity.UserInfo
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * The field is named repository here, but it holds the same LiteCoreRepositoryImpl type as the
 * other use cases.
 */
class GetUserInfoUseCase @Inject constructor(private val repository: LiteCoreRepositoryImpl) {

    operator fun invoke(): Flow<DataResult<UserInfo>> {
        return getDataResultFlow { repository.remoteDataSource.getUserInfo() }
    }
}
