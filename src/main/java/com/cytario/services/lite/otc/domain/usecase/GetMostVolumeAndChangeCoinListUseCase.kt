/*
 * Returns, wrapped in getDataResultFlow, the list from the api's getMostVolumeAndChangeCoinList,
 * which takes no arguments.
 */
package com.cytario.services.lite.otc.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import javax.inject.Inject

class GetMostVolumeAndChangeCoinListUseCase @Inject constructor(private val repository: OTCRepositoryImpl) {
    operator fun invoke() = getDataResultFlow {
        repository.api.getMostVolumeAndChangeCoinList()
    }
}
