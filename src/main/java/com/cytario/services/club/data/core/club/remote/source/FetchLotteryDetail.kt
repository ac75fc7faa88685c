/*
 * Fetches lottery detail by delegating to the club API service and returns its ApiServiceJson
 * wrapper unchanged, which matches the api parameter of lotteryDetailApiDataResult.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.api.ClubApiServiceImpl
import com.cytario.services.club.data.core.club.remote.networking.model.LotteryDataJson
import com.cytario.services.club.domain.club.entities.LotteryData

internal suspend fun fetchLotteryDetail(
    clubApiService: ClubApiServiceImpl
): ApiServiceJson<LotteryData, LotteryDataJson> = clubApiService.getLotteryDetail()
