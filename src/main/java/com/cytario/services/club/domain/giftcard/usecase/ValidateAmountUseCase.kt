/*
 * Validates a gift card amount for a symbol by sanitizing the raw amount text and passing it to
 * the repository's data source, returning the outcome as a Flow of DataResult holding an
 * AmountValidation.
 */
package com.cytario.services.club.domain.giftcard.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.club.data.core.giftcard.repository.repository.GiftCardRepositoryImpl
import com.cytario.services.club.domain.giftcard.entity.AmountValidation
import com.cytario.util.common.ext.sanitizeNumber
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ValidateAmountUseCase @Inject constructor(private val repository: GiftCardRepositoryImpl) {

    operator fun invoke(
        symbol: String,
        amount: String,
    ): Flow<DataResult<AmountValidation>> = getDataResultFlow {
        // Sanitizing runs first, so validateAmount gets the cleaned string, not the raw input; the
        // call goes straight to repository.dataSource.
        amount.sanitizeNumber().let { repository.dataSource.validateAmount(symbol, it) }
    }

}
