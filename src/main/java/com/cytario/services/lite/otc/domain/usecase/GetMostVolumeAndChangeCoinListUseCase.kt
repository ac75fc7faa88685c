package com.cytario.services.lite.otc.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl

class GetMostVolumeAndChangeCoinListUseCase(private val repository: OTCRepositoryImpl) {
    /**
     * Takes no arguments, so every call makes the same request.
     */
    operator fun invoke() = getDataResultFlow {
        repository.api.getMostVolumeAndChangeCoinList()
    }
}
