/*
 * Requests online gateway deposit info for a payment by passing it unchanged to
 * depositApiService.getOnlineGatewayDepositInfo.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.online_gateway.OnlineGatewayPayment

internal suspend fun DepositRemoteDataSourceImpl.requestOnlineGatewayDepositInfo(
  payment: OnlineGatewayPayment,
) = depositApiService.getOnlineGatewayDepositInfo(
  onlineGatewayPayment = payment
)
