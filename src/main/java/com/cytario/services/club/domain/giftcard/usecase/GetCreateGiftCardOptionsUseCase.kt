package com.cytario.services.club.domain.giftcard.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.giftcard.repository.repository.GiftCardRepositoryImpl
import com.cytario.services.club.domain.giftcard.entity.CreateGiftCardOptions
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Use case that returns a flow of data results containing the gift card creation
 * options.
 *
 * @property repository The `repository` property is an instance of the `GiftCardRepositoryImpl` class,
 * which handles data operations related to gift cards.
 */
class GetCreateGiftCardOptionsUseCase @Inject constructor(
    private val repository: GiftCardRepositoryImpl,
) {
    /**
     * Takes no arguments. Each collection of the returned Flow triggers a new repository call for
     * the creation options rather than reusing an earlier result.
     */
    operator fun invoke(): Flow<DataResult<CreateGiftCardOptions>> = getDataResultFlow {
        repository.getCreateGiftCardOptions()
    }
}
