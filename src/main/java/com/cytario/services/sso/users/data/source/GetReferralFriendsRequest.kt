/*
 * Requests one page of referral friends from the SSO API service; the result fits the api lambda
 * of getReferralFriendsDataResult.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.api.SSOApiServiceImpl
import com.cytario.services.sso.users.data.remote.networking.model.referral.ReferralFriendsJson
import com.cytario.services.sso.users.domain.entity.referral.ReferralFriends

suspend fun getReferralFriendsRequest(
    ssoApiService: SSOApiServiceImpl,
    page: Int
): ApiServiceJson<ReferralFriends, ReferralFriendsJson> {
    // Only the page number varies between calls; each page is requested with a fixed size of 10.
    return ssoApiService.getReferralFriends(page = page, size = 10)
}
