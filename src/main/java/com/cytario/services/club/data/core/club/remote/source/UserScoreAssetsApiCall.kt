/*
 * Wraps the club API service's user-score-assets request in a callable object; invoking it
 * suspends and returns impl.clubApiService's JSON envelope unchanged.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.UserScoreAssetsJson
import com.cytario.services.club.domain.club.entities.UserScoreAssets

internal class UserScoreAssetsApiCall(
    private val impl: ClubRemoteDataSourceImpl,
) {
    suspend operator fun invoke(): ApiServiceJson<UserScoreAssets, UserScoreAssetsJson> {
        return impl.clubApiService.getUserScoreAssets()
    }
}
