package com.cytario.services.pro.user.domain.usecase

import com.cytario.services.pro.user.data.repository.repository.UserRepositoryImpl
import javax.inject.Inject

/**
 * Holds the repository but declares no members, so it currently exposes no operation.
 */
class GetLocalUserConfigUseCase @Inject constructor(private val repository: UserRepositoryImpl)
