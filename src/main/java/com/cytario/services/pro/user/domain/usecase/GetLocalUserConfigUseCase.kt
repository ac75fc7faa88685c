package com.cytario.services.pro.user.domain.usecase

import com.cytario.services.pro.user.data.repository.repository.UserRepositoryImpl

/**
 * Holds the repository but declares no members, so it currently exposes no operation.
 */
class GetLocalUserConfigUseCase(private val repository: UserRepositoryImpl)
