/*
 * Wraps the club service's information call in an invokable object whose type matches the api
 * parameter of getClubInformationApiDataResult.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.ClubInformationJson
import com.cytario.services.club.domain.club.entities.ClubInformation

internal class ClubInformationRequest(
    private val dataSource: ClubRemoteDataSourceImpl
) {
    suspend operator fun invoke(): ApiServiceJson<ClubInformation, ClubInformationJson> {
        return dataSource.clubApiService.getClubInformation()
    }
}
