package com.cytario.services.pro.user.domain.usecase

import com.cytario.services.pro.user.data.repository.repository.UserRepositoryImpl
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.pro.user.domain.entity.ProUserInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The pro user's config as the splash stored it locally (level and fees, margin statuses), as a
 * success on every change; no remote call.
 */
class GetLocalUserConfigUseCase @Inject constructor(private val repository: UserRepositoryImpl) {
    fun getData(): Flow<DataResult<ProUserInfo>> =
        repository.localDataSource.userConfigFlow().map { DataResult.Success<ProUserInfo>(it, null) }
}
