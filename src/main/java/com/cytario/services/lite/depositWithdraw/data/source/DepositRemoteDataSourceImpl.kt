/*
 * Wraps each deposit and withdrawal endpoint of the injected API service so that it returns a
 * DataResult. Every public method passes a lambda to the private getApiDataResult. That helper
 * checks connectivity, runs the lambda on the IO dispatcher and keeps the response's data and
 * message on success. Any thrown Throwable, including the offline case, goes to
 * handleApiException, with apiErrorResult supplied as the way to read a server error body. The
 * class keeps no state beyond its two injected dependencies, so its methods need no particular
 * call order.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.model.wallet.request.WithdrawC
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.getApiDataResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.depositWithdraw.data.remote.networking.api.DepositApiServiceImpl
import com.cytario.services.lite.depositWithdraw.domain.entity.DepositC
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card.CardTransfer
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card.CardTransferNumber
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.CreateContract
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitCalculation
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitCalculationDetail
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractResult
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPayment
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.online_gateway.OnlineGatewayPayment
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawRequest
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The calls below resolve to the private getApiDataResult member, because in Kotlin a member takes
 * precedence over the imported top-level function of the same name.
 */
class DepositRemoteDataSourceImpl @Inject constructor(
    private val depositApiService: DepositApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil,
) {

    // Runs the call, wrapping success or a parsed server error into a DataResult
    private suspend inline fun <T : BaseDomainModel> getApiDataResult(
        networkConnectionUtil: NetworkConnectionUtil,
        noinline api: suspend () -> ApiLiteJson<T, *>,
    ): DataResult<T> = withContext(Dispatchers.IO) {
        // The try is an expression, so apiResult is either the ApiSuccess built below or whatever
        // handleApiException returns for the caught throwable.
        val apiResult = try {
            // Connectivity is checked before api() runs, so no request is sent while offline.
            if (networkConnectionUtil.isConnected()) {
                api().let {
                    // Only data and message are carried over from the ApiLiteJson; its second type
                    // parameter is ignored here.
                    ApiResult.ApiSuccess(
                        data = it.data,
                        message = it.message,
                    )
                }
            } else {
                // Throwing here, rather than returning an error directly, sends the offline case
                // down the same catch path as request failures.
                throw NetworkConnectionException()
            }
        } catch (e: Throwable) {
            // apiErrorResult is passed as a lambda, so handleApiException decides whether and when
            // the error body is read.
            handleApiException(e, networkConnectionUtil) { apiErrorResult(e) }
        }
        apiResult.toDataResult()
    }

    /**
     * Turns a failed HTTP response into an ApiError using the server's error JSON, and falls back
     * to ApiUnknownError for anything it cannot interpret.
     */
    private suspend fun apiErrorResult(e: Throwable): ApiResult {
        return try {
            // For any throwable that is not a ResponseException, this cast throws, and the catch
            // below turns that into ApiUnknownError. A body that fails to parse as
            // ApiLiteJsonWithoutData ends the same way.
            val responseException = e as ResponseException
            val response = responseException.response
            val apiLiteJsonWithoutData = response.call.body<ApiLiteJsonWithoutData>()
            // A null or empty errors map yields a null list. Otherwise each entry becomes one
            // Bit24Error, so {"amount": ["too low"]} gives Bit24Error("amount", ["too low"])
            // alongside the HTTP status code and message.
            ApiResult.ApiError(
                response.status.value,
                apiLiteJsonWithoutData.message,
                null,
                apiLiteJsonWithoutData.errors?.takeIf { it.isNotEmpty() }
                    ?.map { Bit24Error(it.key, it.value.toList()) }
            )
        } catch (e: Exception) {
            ApiResult.ApiUnknownError
        }
    }

    /**
     * The return type is declared here and in fetchIRTDepositStatus; the other methods take theirs
     * from the service call's ApiLiteJson data type.
     */
    suspend fun fetchCardTransferNumber(body: CardTransfer): DataResult<CardTransferNumber> {
        return getApiDataResult(networkConnectionUtil) { depositApiService.getCardTransferNumber(body) }
    }

    suspend fun fetchIRTDepositStatus(): DataResult<CashDepositStatus> {
        return getApiDataResult(networkConnectionUtil) { depositApiService.getCashDepositStatus() }
    }

    suspend fun depositCrypto(depositC: DepositC) =
        getApiDataResult(networkConnectionUtil) { depositApiService.depositCrypto(depositC) }

    suspend fun withdrawCrypto(withdrawC: WithdrawC) =
        getApiDataResult(networkConnectionUtil) { depositApiService.withdrawCrypto(withdrawC) }

    suspend fun getOverallWithdrawStatus() =
        getApiDataResult(networkConnectionUtil) { depositApiService.getOverallWithdrawStatus() }

    /**
     * A null depositId is passed to the service as is; nothing here rejects it.
     */
    suspend fun getCryptoDepositStatus(depositId: String?) =
        getApiDataResult(networkConnectionUtil) { depositApiService.getCryptoDepositStatus(depositId) }

    /**
     * Like the deposit lookup, a null withdrawalId reaches the service unchanged.
     */
    suspend fun getCryptoWithdrawStatus(withdrawalId: String?) =
        getApiDataResult(networkConnectionUtil) { depositApiService.getCryptoWithdrawStatus(withdrawalId) }

    suspend fun getIrtWithdrawStatus() =
        getApiDataResult(networkConnectionUtil) { depositApiService.getCashWithdrawStatus() }

    /**
     * Both symbol and side ("deposit" or "withdraw") are forwarded unchanged; this layer does not
     * check them or supply defaults.
     */
    suspend fun fetchNetworks(
        symbol: String,
        side: String
    ) = getApiDataResult(networkConnectionUtil) { depositApiService.getNetworks(symbol, side) }

    suspend fun fetchCardTransferInfo() =
        getApiDataResult(networkConnectionUtil) { depositApiService.getCardTransferInfo() }

    suspend fun getOnlineGatewayDepositInfo(
        onlineGatewayPayment: OnlineGatewayPayment
    ) = getApiDataResult(networkConnectionUtil) {
        depositApiService.getOnlineGatewayDepositInfo(onlineGatewayPayment)
    }

    /**
     * The request object goes to the service untouched; any amount or account checks are left to
     * the service call or the server.
     */
    suspend fun processCashWithdraw(cashWithdrawRequest: CashWithdrawRequest) =
        getApiDataResult(networkConnectionUtil) { depositApiService.processCashWithdraw(cashWithdrawRequest) }

    suspend fun getPayIdDepositBankInfo(bank: String) =
        getApiDataResult(networkConnectionUtil) { depositApiService.getPayIdDepositBankInfo(bank) }

    // Direct Debit Data Source
    suspend fun getDirectDebitPageData() =
        getApiDataResult(networkConnectionUtil) { depositApiService.getDirectDebitPageData() }

    suspend fun getAddDirectDebitContractDetails() =
        getApiDataResult(networkConnectionUtil) { depositApiService.getAddDirectDebitContractDetails() }

    /**
     * isAddNewContract is forwarded as given and only selects what the service requests.
     */
    suspend fun getContractList(
        isAddNewContract: Boolean
    ) = getApiDataResult(networkConnectionUtil) {
        depositApiService.getDirectDebitContractList(isAddNewContract)
    }

    /**
     * The same contract number serves both activating and deactivating; the service call decides
     * which one applies.
     */
    suspend fun toggleDirectDebitContractActivation(contractNumber: String) =
        getApiDataResult(networkConnectionUtil) {
            depositApiService.toggleDirectDebitContractActivation(contractNumber)
        }

    suspend fun cancelContract(contractNumber: String) =
        getApiDataResult(networkConnectionUtil) {
            depositApiService.cancelDirectDebitContract(contractNumber)
        }

    /**
     * The fee and amounts of a direct-debit charge before it is paid.
     */
    suspend fun calculate(calculation: DirectDebitCalculation): DataResult<DirectDebitCalculationDetail> =
        getApiDataResult(networkConnectionUtil) {
            depositApiService.calculateDirectDebitDetail(calculation)
        }

    suspend fun createContract(
        contract: CreateContract
    ) = getApiDataResult(networkConnectionUtil) {
        depositApiService.createNewDirectDebitContract(contract)
    }

    /**
     * The contract's state after the bank's redirect, looked up by its number.
     */
    suspend fun getDirectDebitContractResult(contractNumber: String): DataResult<DirectDebitContractResult> =
        getApiDataResult(networkConnectionUtil) {
            depositApiService.getDirectDebitContractResult(contractNumber)
        }

    /**
     * A payment failure comes back as a DataResult built from the same error path as every other
     * call, not as a thrown exception.
     */
    suspend fun pay(payment: DirectDebitPayment) =
        getApiDataResult(networkConnectionUtil) { depositApiService.directDebitPayment(payment) }
}
