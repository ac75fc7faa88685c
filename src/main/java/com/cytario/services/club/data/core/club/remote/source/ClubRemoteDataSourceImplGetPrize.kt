/*
 * Adds a prize fetch to ClubRemoteDataSourceImpl that passes the GetPrizeRequest unchanged to
 * clubApiService.getPrize.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.GetPrizeResponseJson
import com.cytario.services.club.domain.club.entities.GetPrizeRequest
import com.cytario.services.club.domain.club.entities.GetPrizeResponse

/**
 * The return type matches what the api lambda of getPrizeApiDataResult must yield, so a lambda
 * wrapping this call fits there.
 */
internal suspend fun ClubRemoteDataSourceImpl.fetchPrize(
    request: GetPrizeRequest,
): ApiServiceJson<GetPrizeResponse, GetPrizeResponseJson> =
    clubApiService.getPrize(request)
