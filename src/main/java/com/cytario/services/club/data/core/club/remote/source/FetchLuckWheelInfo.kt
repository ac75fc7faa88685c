/*
 * Fetches luck wheel info by delegating to getLuckyWheelInfo on the club API service and returns
 * its ApiServiceJson wrapper as is, matching the api parameter luckWheelInfoApiDataResult expects.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.api.ClubApiServiceImpl
import com.cytario.services.club.data.core.club.remote.networking.model.LuckWheelResponseJson
import com.cytario.services.club.domain.club.entities.LuckWheelResponse

internal suspend fun fetchLuckWheelInfo(
    clubApiService: ClubApiServiceImpl
): ApiServiceJson<LuckWheelResponse, LuckWheelResponseJson> = clubApiService.getLuckyWheelInfo()
