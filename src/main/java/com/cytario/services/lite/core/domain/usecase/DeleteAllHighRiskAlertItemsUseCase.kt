package com.cytario.services.lite.core.domain.usecase

import com.cytario.services.lite.core.data.repository.repository.LiteCoreRepositoryImpl
import javax.inject.Inject

/**
 * Holds the repository but has no body, so it exposes no operation to call.
 */
class DeleteAllHighRiskAlertItemsUseCase @Inject constructor(private val liteCoreRepository: LiteCoreRepositoryImpl)
