/*
 * Toggles whether a coin is a favorite by sending its symbol to the repository's api. The call is
 * wrapped with getDataResultFlow, so the caller receives a Flow of DataResult with the returned
 * Message.
 */
package com.cytario.services.lite.otc.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import com.cytario.services.lite.otc.domain.entity.Message
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ToggleCoinFavoriteUseCase @Inject constructor(
    private val otcRepository: OTCRepositoryImpl
) {
    operator fun invoke(symbol: String): Flow<DataResult<Message>> {
        // The server's reply, not an argument, decides whether the coin ends up favorite or not.
        return getDataResultFlow {
            otcRepository.api.toggleCoinFavorite(symbol)
        }
    }
}
