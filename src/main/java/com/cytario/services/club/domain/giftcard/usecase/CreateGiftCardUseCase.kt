package com.cytario.services.club.domain.giftcard.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.giftcard.repository.repository.GiftCardRepositoryImpl
import com.cytario.services.club.domain.giftcard.entity.CreateGiftCard
import com.cytario.services.club.domain.giftcard.entity.request.CreateGiftCardRequest
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Use case that takes in the gift card parameters and returns a flow of data
 * result with a CreateGiftCard object.
 *
 * @property repository The `repository` property is an instance of the `GiftCardRepositoryImpl` class,
 * which handles data operations related to gift cards.
 */
class CreateGiftCardUseCase @Inject constructor(
    private val repository: GiftCardRepositoryImpl,
) {
    /**
     * Every argument except sendAt (null: send now) is a non-null String, and none is checked here, so
     * empty values reach the request as they are.
     */
    operator fun invoke(
        amount: String,
        symbol: String,
        note: String,
        giftCardDesignId: String,
        receiverName: String,
        twoFaCode: String,
        receiverMedium: String,
        sendAt: Long?,

    ): Flow<DataResult<CreateGiftCard>> = getDataResultFlow {

        /**
         * Builds the CreateGiftCardRequest from the given parameters and passes it to the
         * createGiftCard method of the repository.
         */
        val cardRequest = CreateGiftCardRequest(
            amount = amount,
            symbol = symbol,
            note = note,
            twoFaCode = twoFaCode,
            giftCardDesignId = giftCardDesignId,
            receiverName = receiverName,
            receiverMedium = receiverMedium,
            sendAt = sendAt,
        )
        // Runs once per collection of the returned Flow, so collecting twice sends the creation
        // request twice with the same one-time code.
        repository.createGiftCard(cardRequest)

    }


}
