/*
 * Forwards a get-chance request to the club API service and returns whatever that call yields.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.services.club.data.core.club.remote.networking.api.ClubApiServiceImpl
import com.cytario.services.club.domain.club.entities.GetChanceRequest

suspend fun getChanceCall(
	clubApiService: ClubApiServiceImpl,
	request: GetChanceRequest,
) = clubApiService.getChance(request)
