package com.cytario.services.lite.core.domain.usecase

import com.cytario.services.lite.core.data.repository.repository.LiteCoreRepositoryImpl

/**
 * Holds the repository but has no body, so it exposes no operation to call.
 */
class HasHighRiskAlertItemUseCase(private val liteCoreRepository: LiteCoreRepositoryImpl)
