/*
 * Removes the stored high-risk alert items by calling the local cache's deleteAllHisRiskAlertItems
 * and suspending until it returns.
 */
package com.cytario.services.lite.core.domain.usecase

import com.cytario.services.lite.core.data.repository.repository.LiteCoreRepositoryImpl
import javax.inject.Inject

class DeleteAllHighRiskAlertItemsUseCase @Inject constructor(private val liteCoreRepository: LiteCoreRepositoryImpl) {

    suspend operator fun invoke() = liteCoreRepository.localCache.deleteAllHisRiskAlertItems()
}
