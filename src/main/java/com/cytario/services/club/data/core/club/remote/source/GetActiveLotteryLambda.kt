/*
 * Gets the active lottery by delegating to the club API service held on ClubRemoteDataSourceImpl.
 * Its invoke has the same shape as the api function that ActiveLotteryApiCall takes.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.LotteryResponseJson
import com.cytario.services.club.domain.club.entities.LotteryResponse

internal class GetActiveLotteryLambda(
    private val dataSource: ClubRemoteDataSourceImpl
) {
    suspend operator fun invoke(): ApiServiceJson<LotteryResponse, LotteryResponseJson> =
        dataSource.clubApiService.getActiveLottery()
}
