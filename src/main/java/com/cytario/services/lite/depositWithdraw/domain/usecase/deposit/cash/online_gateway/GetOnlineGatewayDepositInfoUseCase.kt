/*
 * Fetches deposit information for an online gateway payment from the repository's remote data
 * source. The call is given to getDataResultFlow, so callers collect the outcome as a Flow of
 * DataResult.
 */
package com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.online_gateway

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.online_gateway.OnlineGatewayDepositInfo
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.online_gateway.OnlineGatewayPayment
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetOnlineGatewayDepositInfoUseCase @Inject constructor
(
    val depositWithdrawRepository: DepositWithdrawRepositoryImpl,
)
{
    // The payment object is passed on as a named argument, with no change or validation. Any
    // details the request needs must already be set on it by the caller.
    operator fun invoke(onlineGatewayPayment: OnlineGatewayPayment): Flow<DataResult<OnlineGatewayDepositInfo>> {
        return getDataResultFlow {
            depositWithdrawRepository.remoteDataSource.getOnlineGatewayDepositInfo(onlineGatewayPayment = onlineGatewayPayment)
        }
    }

}
