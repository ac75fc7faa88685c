/*
 * Supplies the request used to fetch commission statistics by delegating to the receiver's
 * apiService.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.pro.assets.data.remote.networking.model.CommissionStatisticsJson
import com.cytario.services.pro.assets.domain.entity.CommissionStatistics
import com.cytario.services.pro.assets.domain.entity.InviteType

/**
 * Always asks for statistics of InviteType.Referral.
 */
internal suspend fun UserWalletRemoteDataSourceImpl.requestCommissionStatistics(): ApiServiceJson<CommissionStatistics, CommissionStatisticsJson> =
    apiService.fetchCommissionStatistics(InviteType.Referral)
