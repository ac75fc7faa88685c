package com.cytario.services.club.domain.giftcard.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.giftcard.repository.repository.GiftCardRepositoryImpl
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Use case that cancels a given gift card by its id and returns a Flow of
 * DataResult representing an EmptyResponseDomainModel.
 *
 * @property repository The `repository` property is an instance of the `GiftCardRepositoryImpl` class,
 * which handles data operations related to gift cards.
 */
class CancelGivenCardUseCase @Inject constructor(
    private val repository: GiftCardRepositoryImpl,
) {
    /**
     * The repository call runs inside getDataResultFlow, so it starts only when the returned Flow
     * is collected and repeats on every new collection.
     */
    operator fun invoke(id: String): Flow<DataResult<EmptyResponseDomainModel>> = getDataResultFlow {
        // The id is passed through unchecked; an empty or unknown id is left for the repository to
        // reject.
        repository.cancelGivenCard(id)
    }
}
