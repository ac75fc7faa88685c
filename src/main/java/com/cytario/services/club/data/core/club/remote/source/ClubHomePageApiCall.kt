/*
 * Extends ClubRemoteDataSourceImpl with a suspend call that returns the club home page response
 * straight from clubApiService, unmapped and unhandled.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.ClubHomePageJson
import com.cytario.services.club.domain.club.entities.ClubHomePage

internal suspend fun ClubRemoteDataSourceImpl.requestClubHomePage(): ApiServiceJson<ClubHomePage, ClubHomePageJson> =
    clubApiService.getClubHomePage()
