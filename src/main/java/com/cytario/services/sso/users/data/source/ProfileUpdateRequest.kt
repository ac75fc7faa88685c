/*
 * Forwards a ProfileUpdate to the ssoApiService of the given SSORemoteDataSourceImpl and returns
 * the raw ApiServiceJson response without mapping it.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.UpdatedProfileJson
import com.cytario.services.sso.users.domain.entity.profile.ProfileUpdate
import com.cytario.services.sso.users.domain.entity.profile.UpdatedProfile

/** Executes a profile update request. */
internal suspend fun requestProfileUpdate(
    impl: SSORemoteDataSourceImpl,
    update: ProfileUpdate,
): ApiServiceJson<UpdatedProfile, UpdatedProfileJson> {
    // Nothing is caught here, so any exception from updateProfile reaches the caller.
    return impl.ssoApiService.updateProfile(update)
}
