package com.cytario.services.club.domain.giftcard.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.giftcard.repository.repository.GiftCardRepositoryImpl
import com.cytario.services.club.domain.giftcard.entity.GivenGiftHistoryResponse
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Use case that retrieves the given gifts history from a repository.
 *
 * @property repository The `repository` property is an instance of the `GiftCardRepositoryImpl` class,
 * which handles data operations related to gift cards.
 */
class GetGivenGiftsHistoryUseCase @Inject constructor(
    private val repository: GiftCardRepositoryImpl,
) {
    /**
     * params is passed unchanged to the repository. Its meaning and valid range are not checked
     * here, and the result may be null.
     */
    operator fun invoke(params: Int): Flow<DataResult<GivenGiftHistoryResponse>> = getDataResultFlow {
        repository.getGivenGiftsHistory(params)
    }

}
