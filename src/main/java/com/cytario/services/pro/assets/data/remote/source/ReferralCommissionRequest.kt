/*
 * Supplies the request used to fetch the referral commission by delegating to the receiver's
 * apiService.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.assets.data.remote.networking.model.referral.ReferralCommissionJson
import com.cytario.services.pro.assets.domain.entity.referral.ReferralCommission

/**
 * Takes no arguments and returns the service's wrapped response as is.
 */
internal suspend fun UserWalletRemoteDataSourceImpl.requestReferralCommission(): ApiServiceJson<ReferralCommission, ReferralCommissionJson> =
    apiService.fetchReferralCommission()
