/*
 * Extension on SSORemoteDataSourceImpl that requests profile info from ssoApiService and returns
 * the wrapped response without error handling.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.ProfileJson
import com.cytario.services.sso.users.domain.entity.Profile

suspend fun SSORemoteDataSourceImpl.profileInfoCall(): ApiServiceJson<Profile, ProfileJson> {
    return ssoApiService.getProfileInfo()
}
