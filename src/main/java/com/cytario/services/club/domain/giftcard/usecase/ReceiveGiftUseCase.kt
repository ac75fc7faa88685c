package com.cytario.services.club.domain.giftcard.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.giftcard.repository.repository.GiftCardRepositoryImpl
import com.cytario.services.club.domain.giftcard.entity.ReceiveGiftResponse
import com.cytario.services.club.domain.giftcard.entity.request.ReceiveGiftRequest
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Receiving goes through ReceiveGiftUseCase.invoke, which builds a ReceiveGiftRequest for the
 * repository.
 */
class ReceiveGiftUseCase @Inject constructor(
    private val repository: GiftCardRepositoryImpl,
) {
    /**
     * password is nullable (a code without one) and is copied into the request unchanged. code is
     * not trimmed or checked here.
     */
    operator fun invoke(code: String, password: String?): Flow<DataResult<ReceiveGiftResponse>> = getDataResultFlow {

        /**
         * Creates a new instance of ReceiveGiftRequest with the parameters code and
         * password.
         */
        val params = ReceiveGiftRequest(
            code = code,
            password = password
        )
        // Called inside getDataResultFlow, so every collection of the returned Flow submits the
        // code again.
        repository.receiveGift(params)
    }

}
