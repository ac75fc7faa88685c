package com.cytario.services.lite.otc.domain.usecase

import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl

/**
 * Holds only the repository; this class declares no members.
 */
class RemoveAllRecentlySearchedCoinMarketUseCase(private val repository: OTCRepositoryImpl)
