/*
 * Forwards a FollowSocialMediaRequest to ClubApiServiceImpl.followSocialMedia and returns its
 * ApiServiceJson unchanged, which matches the api lambda that getFollowSocialMediaApiDataResult
 * takes once the request is bound.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.api.ClubApiServiceImpl
import com.cytario.services.club.data.core.club.remote.networking.model.MessageResponseJson
import com.cytario.services.club.domain.club.entities.FollowSocialMediaRequest
import com.cytario.services.club.domain.club.entities.MessageResponse

suspend fun followSocialMediaCall(
    clubApiService: ClubApiServiceImpl,
    request: FollowSocialMediaRequest
): ApiServiceJson<MessageResponse, MessageResponseJson> {
    return clubApiService.followSocialMedia(request)
}
