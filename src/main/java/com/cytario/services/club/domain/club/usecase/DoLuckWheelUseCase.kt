/*
 * Declares a suspending use case with no arguments and no injected dependencies, typed to return a
 * DataResult of LuckWheelPrizeResponse.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.club.domain.club.entities.LuckWheelPrizeResponse
import javax.inject.Inject

class DoLuckWheelUseCase @Inject constructor() {

    suspend operator fun invoke(): DataResult<LuckWheelPrizeResponse> {
        TODO()
    }
}
