/*
 * Forwards a referral code request to the SSO API service held by the given remote data source and
 * returns the raw ApiServiceJson envelope, catching nothing, so any failure propagates as a thrown
 * exception.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.referral.CreateReferralCodeResultJson
import com.cytario.services.sso.users.domain.entity.referral.CreateReferralCodeRequest
import com.cytario.services.sso.users.domain.entity.referral.CreateReferralCodeResult

internal suspend inline fun createReferralCodeCall(
    remoteDataSourceImpl: SSORemoteDataSourceImpl,
    request: CreateReferralCodeRequest,
): ApiServiceJson<CreateReferralCodeResult, CreateReferralCodeResultJson> =
    remoteDataSourceImpl.ssoApiService.createReferralCode(request)
