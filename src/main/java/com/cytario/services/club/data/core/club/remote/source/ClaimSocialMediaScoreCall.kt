/*
 * Exposes the claim-social-media-score request as a data-source extension that returns the raw
 * typed API envelope without mapping errors.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.MessageResponseJson
import com.cytario.services.club.domain.club.entities.ClaimSocialMediaScoreRequest
import com.cytario.services.club.domain.club.entities.MessageResponse

/**
 * Nothing here catches exceptions from the service call, so they reach the caller.
 */
suspend fun ClubRemoteDataSourceImpl.claimSocialMediaScoreCall(
    request: ClaimSocialMediaScoreRequest
): ApiServiceJson<MessageResponse, MessageResponseJson> =
    clubApiService.claimSocialMediaScore(request)
