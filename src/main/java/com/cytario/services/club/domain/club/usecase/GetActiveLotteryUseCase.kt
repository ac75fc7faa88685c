/*
 * Declares a suspending use case with no dependencies and no arguments, typed to return a
 * DataResult of LotteryResponse.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.club.domain.club.entities.LotteryResponse
import javax.inject.Inject

class GetActiveLotteryUseCase @Inject constructor() {

    suspend operator fun invoke(): DataResult<LotteryResponse> {
        TODO()
    }
}
