package com.cytario.services.club.domain.giftcard.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.giftcard.repository.repository.GiftCardRepositoryImpl
import com.cytario.services.club.domain.giftcard.entity.GiftCodesListResponse
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Use case that returns a Flow of DataResult containing a GiftCodesListResponse.
 *
 * @property repository The `repository` property is an instance of the `GiftCardRepositoryImpl` class,
 * which handles data operations related to gift cards.
 */
class GetGiftCodesListUseCase @Inject constructor(
    private val repository: GiftCardRepositoryImpl,
) {
    /**
     * A successful DataResult may still carry no list (its data is nullable), and callers must
     * handle that case.
     */
    operator fun invoke(page: Int): Flow<DataResult<GiftCodesListResponse>> = getDataResultFlow {
        repository.getGiftCodesList(page)

    }
}
