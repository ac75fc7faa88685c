/*
 * Holds a Boolean list and two strings from construction and passes them, in that order, to the
 * club service's prizes call on every invoke, matching the api parameter type of
 * getClubPrizesApiDataResult.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.ClubPrizesJson
import com.cytario.services.club.domain.club.entities.ClubPrizes

internal class ClubPrizesRequest(
    private val dataSource: ClubRemoteDataSourceImpl,
    private val list: ArrayList<Boolean>,
    private val firstText: String,
    private val secondText: String
) {
    suspend operator fun invoke(): ApiServiceJson<ClubPrizes, ClubPrizesJson> {
        return dataSource.clubApiService.getClubPrizes(list, firstText, secondText)
    }
}
