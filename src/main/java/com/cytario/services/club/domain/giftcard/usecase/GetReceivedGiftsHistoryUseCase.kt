package com.cytario.services.club.domain.giftcard.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.giftcard.repository.repository.GiftCardRepositoryImpl
import com.cytario.services.club.domain.giftcard.entity.ReceivedGiftHistoryResponse
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Use case that retrieves the history of received gifts from a repository.
 *
 * @property repository The `repository` property is an instance of the `GiftCardRepositoryImpl` class,
 * which handles data operations related to gift cards.
 */
class GetReceivedGiftsHistoryUseCase @Inject constructor(
    private val repository: GiftCardRepositoryImpl,
) {
    /**
     * Same shape as the given-gifts history. params is passed through unchecked, and a successful
     * result may hold a null response.
     */
    operator fun invoke(params: Int): Flow<DataResult<ReceivedGiftHistoryResponse>> = getDataResultFlow {
        repository.getReceivedGiftsHistory(params)
    }
}
