/*
 * Performs the magic box state request through the data source's clubApiService and returns its
 * JSON wrapper unchanged. Exceptions it throws pass to the caller.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.domain.club.entities.MagicBoxResponse
import com.cytario.services.club.data.core.club.remote.networking.model.MagicBoxResponseJson

internal class MagicBoxesStateCall(
    private val dataSource: ClubRemoteDataSourceImpl
) {
    suspend operator fun invoke(): ApiServiceJson<MagicBoxResponse, MagicBoxResponseJson> {
        return dataSource.clubApiService.getMagicBoxesState()
    }
}
