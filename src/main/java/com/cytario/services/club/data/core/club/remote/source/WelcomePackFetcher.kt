/*
 * Asks clubApiService on the given ClubRemoteDataSourceImpl for the Welcome Pack and returns the
 * whole ApiServiceJson envelope; invoke fits the suspend lambda that WelcomePackResultCall takes
 * as api.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.WelcomePackJson
import com.cytario.services.club.domain.club.entities.WelcomePack

/**
 * Fetches the Welcome Pack from the club API service.
 */
class WelcomePackFetcher(
    private val dataSource: ClubRemoteDataSourceImpl,
) {
    suspend operator fun invoke(): ApiServiceJson<WelcomePack, WelcomePackJson> =
        dataSource.clubApiService.getWelcomePack()
}
