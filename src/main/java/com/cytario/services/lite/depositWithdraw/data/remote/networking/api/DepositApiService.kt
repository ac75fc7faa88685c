/*
 * Every method suspends and returns an ApiLiteJson typed by both the domain model and the JSON
 * class it is decoded through, so a change to an endpoint's payload touches both type arguments.
 * Calls with no payload return the imported project type Nothing with NothingJson, not Kotlin's
 * own Nothing. Direct-debit actions that target one contract take its id as a String.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.api

import com.cytario.core.domain.model.Networks
import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.model.wallet.request.WithdrawC
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteListJson
import com.cytario.services.lite.depositWithdraw.data.model.DepositJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.CardTransferInfoJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.CardTransferNumberJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.CashWithdrawalStatusJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.ContractUrlJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.DepositStatusJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.DirectDebitCalculationDetailJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.DirectDebitContractDetailsJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.DirectDebitContractJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.DirectDebitContractResultJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.DirectDebitPageDataJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.DirectDebitPaymentResultJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.IRTCheckOutResultJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.IrtDepositStatusJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.NetworksJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.OnlineGatewayDepositInfoJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.OverallWithdrawStatusJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.PayIdDepositBankInfoJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.WithdrawStatusJson
import com.cytario.services.lite.depositWithdraw.domain.entity.Deposit
import com.cytario.services.lite.depositWithdraw.domain.entity.DepositC
import com.cytario.services.lite.depositWithdraw.domain.entity.DepositStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.OverallWithdrawStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.WithdrawStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card.CardTransfer
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card.CardTransferInfo
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card.CardTransferNumber
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.ContractUrl
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.CreateContract
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitCalculation
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitCalculationDetail
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractDetails
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractResult
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPageData
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPayment
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPaymentResult
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.online_gateway.OnlineGatewayDepositInfo
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.online_gateway.OnlineGatewayPayment
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.pay_id.PayIdDepositBankInfo
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawRequest
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawResult
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawalStatus

/** The wallet service's deposit, withdraw and direct-debit endpoints (DepositApiServiceImpl). */
interface DepositApiService {
    /**
     * Fetches PayIdDepositBankInfo for the bank account whose string id is given.
     */
    suspend fun getPayIdDepositBankInfo(bankAccountId: String): ApiLiteJson<PayIdDepositBankInfo, PayIdDepositBankInfoJson>
    /**
     * Reads the result for one direct-debit contract by id, decoded through
     * DirectDebitContractResultJson.
     */
    suspend fun getDirectDebitContractResult(contractId: String): ApiLiteJson<DirectDebitContractResult, DirectDebitContractResultJson>
    /**
     * Sends one DirectDebitPayment request and returns the DirectDebitPaymentResult the server
     * gives back.
     */
    suspend fun directDebitPayment(directDebitPayment: DirectDebitPayment): ApiLiteJson<DirectDebitPaymentResult, DirectDebitPaymentResultJson>
    /**
     * Targets the contract with this id; a successful call carries no payload, only the project's
     * Nothing type.
     */
    suspend fun cancelDirectDebitContract(contractId: String): ApiLiteJson<Nothing, NothingJson>
    /**
     * Takes no arguments; the page data is decoded through DirectDebitPageDataJson.
     */
    suspend fun getDirectDebitPageData(): ApiLiteJson<DirectDebitPageData, DirectDebitPageDataJson>
    /**
     * Decodes through CardTransferInfoJson, so bank name, value and notes may each be null.
     */
    suspend fun getCardTransferInfo(): ApiLiteJson<CardTransferInfo, CardTransferInfoJson>
    /**
     * Sends a CardTransfer and decodes CardTransferNumberJson, whose logo field arrives in the
     * domain model as logoUrl.
     */
    suspend fun getCardTransferNumber(cardTransfer: CardTransfer): ApiLiteJson<CardTransferNumber, CardTransferNumberJson>
    /**
     * Sends an OnlineGatewayPayment and returns the OnlineGatewayDepositInfo for it.
     */
    suspend fun getOnlineGatewayDepositInfo(onlineGatewayPayment: OnlineGatewayPayment): ApiLiteJson<OnlineGatewayDepositInfo, OnlineGatewayDepositInfoJson>
    /**
     * Takes no arguments, so unlike getCryptoWithdrawStatus it is not narrowed to one coin symbol.
     */
    suspend fun getOverallWithdrawStatus(): ApiLiteJson<OverallWithdrawStatus, OverallWithdrawStatusJson>
    /**
     * Sends a DirectDebitCalculation and returns its DirectDebitCalculationDetail.
     */
    suspend fun calculateDirectDebitDetail(directDebitCalculation: DirectDebitCalculation): ApiLiteJson<DirectDebitCalculationDetail, DirectDebitCalculationDetailJson>
    /**
     * Both the coin symbol and type are free strings, and nothing here checks their values.
     */
    suspend fun getNetworks(cryptocurrencySymbol: String, type: String): ApiLiteJson<Networks, NetworksJson>
    /**
     * Sends a DepositC and returns a Deposit decoded via DepositJson, whose id, txId, value and
     * status are all nullable.
     */
    suspend fun depositCrypto(deposit: DepositC): ApiLiteJson<Deposit, DepositJson>
    /**
     * WithdrawC comes from the core wallet request model, not from this module, and a successful
     * call returns only Nothing.
     */
    suspend fun withdrawCrypto(withdraw: WithdrawC): ApiLiteJson<Nothing, NothingJson>
    /**
     * cryptoSymbol is nullable, so a caller may send the request without a coin symbol.
     */
    suspend fun getCryptoDepositStatus(cryptoSymbol: String?): ApiLiteJson<DepositStatus, DepositStatusJson>
    /**
     * Takes the same nullable cryptoSymbol as the deposit status call, but returns WithdrawStatus.
     */
    suspend fun getCryptoWithdrawStatus(cryptoSymbol: String?): ApiLiteJson<WithdrawStatus, WithdrawStatusJson>
    /**
     * The domain type CashDepositStatus is decoded through IrtDepositStatusJson, so the names of
     * the two types do not match.
     */
    suspend fun getCashDepositStatus(): ApiLiteJson<CashDepositStatus, IrtDepositStatusJson>
    /**
     * Takes no arguments and returns CashWithdrawalStatus via CashWithdrawalStatusJson.
     */
    suspend fun getCashWithdrawStatus(): ApiLiteJson<CashWithdrawalStatus, CashWithdrawalStatusJson>
    /**
     * Sends a CashWithdrawRequest; the CashWithdrawResult is decoded through
     * IRTCheckOutResultJson.
     */
    suspend fun processCashWithdraw(request: CashWithdrawRequest): ApiLiteJson<CashWithdrawResult, IRTCheckOutResultJson>
    /**
     * Returns the new-contract form, whose JSON holds the banks and contract periods, each list
     * null when absent.
     */
    suspend fun getAddDirectDebitContractDetails(): ApiLiteJson<DirectDebitContractDetails, DirectDebitContractDetailsJson>
    /**
     * Sends a CreateContract and returns a ContractUrl decoded through ContractUrlJson.
     */
    suspend fun createNewDirectDebitContract(contract: CreateContract): ApiLiteJson<ContractUrl, ContractUrlJson>
    /**
     * The request names only the contract id and carries no target state, and a successful call
     * returns Nothing.
     */
    suspend fun toggleDirectDebitContractActivation(contractId: String): ApiLiteJson<Nothing, NothingJson>
    /**
     * The onlySelectable flag goes with the request; items arrive as DirectDebitContractJson
     * inside an ApiLiteListJson and map to a LiteResponseList of DirectDebitContract.
     */
    suspend fun getDirectDebitContractList(onlySelectable: Boolean): ApiLiteJson<LiteResponseList<DirectDebitContract>, ApiLiteListJson<DirectDebitContract, DirectDebitContractJson>>
}
