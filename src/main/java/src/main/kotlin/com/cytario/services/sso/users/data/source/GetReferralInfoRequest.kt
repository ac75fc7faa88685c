/*
 * Holds a page number and page size; when invoked, it fetches referral info through the source's
 * ssoApiService and returns the raw service wrapper without handling any errors.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.referral.ReferralInfoJson
import com.cytario.services.sso.users.domain.entity.referral.ReferralInfo

internal class GetReferralInfoRequest(
    private val source: SSORemoteDataSourceImpl,
    private val page: Int,
    private val pageSize: Int,
) {
    suspend operator fun invoke(): ApiServiceJson<ReferralInfo, ReferralInfoJson> {
        return source.ssoApiService.getReferralInfo(page, pageSize, true)
    }
}
