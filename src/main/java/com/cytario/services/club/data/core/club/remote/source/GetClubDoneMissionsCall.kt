/*
 * Binds a club id and the data source at construction, so invoke requests that club's done
 * missions from clubApiService without arguments.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.DoneMissionsResponseJson
import com.cytario.services.club.domain.club.entities.DoneMissionsResponse

class GetClubDoneMissionsCall(
    private val source: ClubRemoteDataSourceImpl,
    private val clubId: String
) {
    suspend fun invoke(): ApiServiceJson<DoneMissionsResponse, DoneMissionsResponseJson> =
        source.clubApiService.getClubDoneMissions(clubId)
}
