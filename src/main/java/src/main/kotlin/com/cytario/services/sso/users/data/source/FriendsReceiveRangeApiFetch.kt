/*
 * Wraps the SSO API service's getFriendsReceiveRange call as an invokable object. It returns the
 * typed JSON envelope unchanged, and it adds no connectivity check or error handling, so any
 * failure propagates to the caller.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.referral.FriendsReceiveRangeJson
import com.cytario.services.sso.users.domain.entity.referral.FriendsReceiveRange

internal class FriendsReceiveRangeApiFetch (
    private val dataSource: SSORemoteDataSourceImpl
) {
    suspend operator fun invoke(): ApiServiceJson<FriendsReceiveRange, FriendsReceiveRangeJson> =
        dataSource.ssoApiService.getFriendsReceiveRange()
}
