package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.model.wallet.request.WithdrawC
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.getApiDataResult
import com.cytario.services.lite.depositWithdraw.data.remote.networking.api.DepositApiServiceImpl
import com.cytario.services.lite.depositWithdraw.domain.entity.DepositC
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card.CardTransfer
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.CreateContract
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitCalculation
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitCalculationDetail
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPayment
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.online_gateway.OnlineGatewayPayment
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawRequest
import com.cytario.util.common.network.NetworkConnectionUtil

// Every call goes through getApiDataResult, which switches to the IO dispatcher,
// checks connectivity and maps the API response or error body to a DataResult.
internal class DepositRemoteDataSourceImpl(
    private val depositApiService: DepositApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil,
) : DepositRemoteDataSource {

    /**
     * Each method hands its request to depositApiService unchanged and returns whatever
     * getApiDataResult produces, so validation and mapping happen only in the service and that
     * helper, never here.
     */
    override suspend fun depositCrypto(depositC: DepositC) =
        getApiDataResult(networkConnectionUtil) { depositApiService.depositCrypto(depositC) }

    override suspend fun withdrawCrypto(withdrawC: WithdrawC) =
        getApiDataResult(networkConnectionUtil) { depositApiService.withdrawCrypto(withdrawC) }

    override suspend fun getOverallWithdrawStatus() =
        getApiDataResult(networkConnectionUtil) { depositApiService.getOverallWithdrawStatus() }

    /**
     * The key is passed through unchecked, so an empty or stale key reaches the service as is.
     */
    override suspend fun getCryptoDepositStatus(key: String) =
        getApiDataResult(networkConnectionUtil) { depositApiService.getCryptoDepositStatus(key) }

    override suspend fun getCryptoWithdrawStatus(key: String) =
        getApiDataResult(networkConnectionUtil) { depositApiService.getCryptoWithdrawStatus(key) }

    override suspend fun getCashDepositStatus() =
        getApiDataResult(networkConnectionUtil) { depositApiService.getCashDepositStatus() }

    override suspend fun getCashWithdrawStatus() =
        getApiDataResult(networkConnectionUtil) { depositApiService.getCashWithdrawStatus() }

    /**
     * Both symbol and lang are forwarded unchanged; this layer does not check them or supply
     * defaults.
     */
    override suspend fun getNetworks(
        symbol: String,
        lang: String
    ) = getApiDataResult(networkConnectionUtil) { depositApiService.getNetworks(symbol, lang) }

    override suspend fun getCardTransferInfo() =
        getApiDataResult(networkConnectionUtil) { depositApiService.getCardTransferInfo() }

    /**
     * The return type is written out as DataResult<String?> because the data may be null even on a
     * successful call; callers must handle a null number.
     */
    override suspend fun getCardTransferNumber(
        cardTransfer: CardTransfer
    ): DataResult<String?> = getApiDataResult(networkConnectionUtil) {
        depositApiService.getCardTransferNumber(cardTransfer)
    }

    override suspend fun getOnlineGatewayDepositInfo(
        payment: OnlineGatewayPayment
    ) = getApiDataResult(networkConnectionUtil) {
        depositApiService.getOnlineGatewayDepositInfo(payment)
    }

    override suspend fun processCashWithdraw(request: CashWithdrawRequest) =
        getApiDataResult(networkConnectionUtil) { depositApiService.processCashWithdraw(request) }

    override suspend fun getPayIdDepositBankInfo(bank: String) =
        getApiDataResult(networkConnectionUtil) { depositApiService.getPayIdDepositBankInfo(bank) }

    // Direct Debit Data Source
    override suspend fun getDirectDebitPageData() =
        getApiDataResult(networkConnectionUtil) { depositApiService.getDirectDebitPageData() }

    override suspend fun getAddDirectDebitContractDetails() =
        getApiDataResult(networkConnectionUtil) { depositApiService.getAddDirectDebitContractDetails() }

    /**
     * isAddNewContract is forwarded as given, so the same endpoint serves both the plain contract
     * list and the add-new-contract flow.
     */
    override suspend fun getDirectDebitContractList(
        isAddNewContract: Boolean
    ) = getApiDataResult(networkConnectionUtil) {
        depositApiService.getDirectDebitContractList(isAddNewContract)
    }

    /**
     * The contract number is passed through as given, so a single call switches the activation
     * state of one contract.
     */
    override suspend fun toggleDirectDebitContractActivation(contractNumber: String) =
        getApiDataResult(networkConnectionUtil) {
            depositApiService.toggleDirectDebitContractActivation(contractNumber)
        }

    override suspend fun cancelDirectDebitContract(contractNumber: String) =
        getApiDataResult(networkConnectionUtil) {
            depositApiService.cancelDirectDebitContract(contractNumber)
        }

    /**
     * The detail inside the DataResult is nullable, so a successful calculation can still arrive
     * without a DirectDebitCalculationDetail.
     */
    override suspend fun calculateDirectDebitDetail(calculation: DirectDebitCalculation): DataResult<DirectDebitCalculationDetail?> =
        getApiDataResult(networkConnectionUtil) {
            depositApiService.calculateDirectDebitDetail(calculation)
        }

    override suspend fun createNewDirectDebitContract(
        contract: CreateContract
    ) = getApiDataResult(networkConnectionUtil) {
        depositApiService.createNewDirectDebitContract(contract)
    }

    /**
     * The explicit DataResult<String?> return type allows a null result string, so callers cannot
     * assume a successful call carries a value.
     */
    override suspend fun getDirectDebitContractResult(contractNumber: String): DataResult<String?> =
        getApiDataResult(networkConnectionUtil) {
            depositApiService.getDirectDebitContractResult(contractNumber)
        }

    override suspend fun directDebitPayment(payment: DirectDebitPayment) =
        getApiDataResult(networkConnectionUtil) { depositApiService.directDebitPayment(payment) }
}
