/*
 * Implements DepositApiService on top of an injected Ktor HttpClient, with one suspend method per
 * remote operation for deposits, withdrawals, card transfers, the online gateway and direct-debit
 * contracts. Each method sends a single GET or POST to a fixed endpoint. Request objects go out as
 * the body through setBody, or scalar arguments are put into maps for setQueryParams. Every
 * response is read back with body<T>() as an ApiLiteJson typed by a domain class and its JSON
 * model. The class holds no state besides the client, so methods do not depend on each other and
 * can be called in any order; all status lookups share one trade status endpoint and differ only
 * in their "type" value.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.api

import com.cytario.core.domain.model.Networks
import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.model.wallet.request.WithdrawC
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteListJson
import com.cytario.data.remote.network.setQueryParams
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
import com.cytario.util.common.ext.formatText
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import javax.inject.Inject

/**
 * Every request body and every response goes through setBody and body<T>(), so the injected
 * HttpClient must already have a serializer able to handle the domain request types and the
 * ApiLiteJson wrappers.
 */
class DepositApiServiceImpl @Inject constructor(
   private val httpClient:HttpClient
):DepositApiService{

   /**
    * Bank account id in, PayID bank details out.
    */
   override suspend fun getPayIdDepositBankInfo(
      bankAccountId: String
   ): ApiLiteJson<PayIdDepositBankInfo, PayIdDepositBankInfoJson> {

       return httpClient.post("https://api.wallet.example/api/v3/wallets/irt/get-payid"){
         // The body and the query parameters are built from two separate maps with the same two
         // entries, so the server gets device_type and bank_account_id in both places; adding or
         // renaming a key means editing both maps, or they will disagree.
         setBody(
             buildMap<String, String> {
                // device_type is always the literal "1" here and is not taken from any argument.
                put("device_type", "1")
                put("bank_account_id", bankAccountId)
             }
         )

          setQueryParams(
             buildMap<String, String> {
                put("device_type", "1")
                put("bank_account_id", bankAccountId)
             }
          )
       }.body<ApiLiteJson<PayIdDepositBankInfo, PayIdDepositBankInfoJson>>()
   }

   /**
    * The contract id is not sent as a parameter but is placed in the path: formatText receives the
    * path template with its %s slot and the id.
    */
   override suspend fun getDirectDebitContractResult(
      contractId:String
   ): ApiLiteJson<DirectDebitContractResult, DirectDebitContractResultJson> {

       // The empty configuration block adds nothing, so the request is a plain GET on the
       // formatted path.
       return httpClient.get(String.formatText("https://api.wallet.example/api/v3/direct-debit/contract/show/%s", contractId)){

       }.body<ApiLiteJson<DirectDebitContractResult, DirectDebitContractResultJson>>()
   }

   /**
    * The DirectDebitPayment is sent unchanged as the POST body, so the field names its serializer
    * produces become the request's field names.
    */
   override suspend fun directDebitPayment(
      directDebitPayment : DirectDebitPayment
   ): ApiLiteJson<DirectDebitPaymentResult, DirectDebitPaymentResultJson> {

       return httpClient.post("https://api.wallet.example/api/v3/direct-debit/payment"){

         setBody(directDebitPayment)

       }.body<ApiLiteJson<DirectDebitPaymentResult, DirectDebitPaymentResultJson>>()
   }

   /**
    * The id is placed in the path through formatText, as in getDirectDebitContractResult. Nothing
    * in the return type is the imported domain model, not Kotlin's bottom type, and it pairs with
    * NothingJson for responses that carry no payload.
    */
   override suspend fun cancelDirectDebitContract(
      contractId : String
   ): ApiLiteJson<Nothing, NothingJson> {

       return httpClient.post(String.formatText("https://api.wallet.example/api/v3/direct-debit/contract/%s/cancel", contractId)){

         // passes the builder's own current body back through setBody
         setBody(this.body)

       }.body<ApiLiteJson<Nothing, NothingJson>>()
   }

   /**
    * A GET with no parameters that fetches the data shown on the direct-debit page.
    */
   override suspend fun getDirectDebitPageData(): ApiLiteJson<DirectDebitPageData, DirectDebitPageDataJson> {

       return httpClient.get("https://api.wallet.example/api/v3/direct-debit"){

       }.body<ApiLiteJson<DirectDebitPageData, DirectDebitPageDataJson>>()
   }

   /**
    * A GET with no parameters; the transfer information depends only on the caller the client
    * authenticates as.
    */
   override suspend fun getCardTransferInfo(): ApiLiteJson<CardTransferInfo, CardTransferInfoJson> {

       return httpClient.get("https://api.wallet.example/api/v3/wallets/irt/card-transfer-info"){

       }.body<ApiLiteJson<CardTransferInfo, CardTransferInfoJson>>()
   }

   /**
    * Despite the get prefix this is a POST, because the CardTransfer has to travel as the request
    * body.
    */
   override suspend fun getCardTransferNumber(
      cardTransfer: CardTransfer
   ): ApiLiteJson<CardTransferNumber, CardTransferNumberJson> {

       return httpClient.post("https://api.wallet.example/api/v3/wallets/irt/card-transfer-number"){

         setBody(cardTransfer)

       }.body<ApiLiteJson<CardTransferNumber, CardTransferNumberJson>>()
   }

   /**
    * Posts to the irt charge endpoint. The status of these charges is read later through
    * getCashDepositStatus, which uses the same word "charge" as its type.
    */
   override suspend fun getOnlineGatewayDepositInfo(
      onlineGatewayPayment : OnlineGatewayPayment
   ): ApiLiteJson<OnlineGatewayDepositInfo, OnlineGatewayDepositInfoJson> {

       return httpClient.post("https://api.wallet.example/api/v3/wallets/irt/charge"){

         setBody(onlineGatewayPayment)

       }.body<ApiLiteJson<OnlineGatewayDepositInfo, OnlineGatewayDepositInfoJson>>()
   }

   /**
    * The single value "checkout,withdraw" combines in one request what getCashWithdrawStatus
    * ("checkout") and getCryptoWithdrawStatus ("withdraw") ask for separately; the comma is part
    * of the value, not two parameters.
    */
   override suspend fun getOverallWithdrawStatus(): ApiLiteJson<OverallWithdrawStatus, OverallWithdrawStatusJson> {

       return httpClient.get("https://api.wallet.example/api/v3/trade/get-status"){

         setQueryParams(
             buildMap<String, String> {
                put("type", "checkout,withdraw")
             }
          )
       }.body<ApiLiteJson<OverallWithdrawStatus, OverallWithdrawStatusJson>>()
   }

   /**
    * Sends the DirectDebitCalculation as the body and returns the computed detail; no contract or
    * payment is created by this call.
    */
   override suspend fun calculateDirectDebitDetail(
      directDebitCalculation: DirectDebitCalculation
   ): ApiLiteJson<DirectDebitCalculationDetail, DirectDebitCalculationDetailJson> {

       return httpClient.post("https://api.wallet.example/api/v3/direct-debit/calculate"){

         setBody(directDebitCalculation)

       }.body<ApiLiteJson<DirectDebitCalculationDetail, DirectDebitCalculationDetailJson>>()
   }

   /**
    * Both arguments are non-null, so both keys always go into the query map, unlike the status
    * methods, which leave out an absent symbol.
    */
   override suspend fun getNetworks(
      cryptocurrencySymbol: String,
      type: String
   ): ApiLiteJson<Networks, NetworksJson> {

       return httpClient.get("https://api.wallet.example/api/v3/trade/networks"){

         setQueryParams(
            mapOf(
               "cryptocurrency_symbol" to cryptocurrencySymbol,
               "type" to type
            )
         )
       }.body<ApiLiteJson<Networks, NetworksJson>>()
   }

   /**
    * Posts the DepositC as the body to the deposit endpoint and returns the Deposit that the
    * server produces.
    */
   override suspend fun depositCrypto(deposit : DepositC): ApiLiteJson<Deposit, DepositJson>{

      return  httpClient.post("https://api.wallet.example/api/v3/wallets/deposit"){

         setBody(deposit)

      }.body<ApiLiteJson<Deposit, DepositJson>>()
   }

   /**
    * The response is typed with the Nothing/NothingJson pair, so callers get only the wrapper's
    * outcome and no withdrawal record.
    */
   override suspend fun withdrawCrypto(withdraw: WithdrawC): ApiLiteJson<Nothing, NothingJson> {

       return httpClient.post("https://api.wallet.example/api/v3/wallets/withdraw"){

         setBody(withdraw)

       }.body<ApiLiteJson<Nothing, NothingJson>>()
   }

   /* get-status */

   override suspend fun getCryptoDepositStatus(cryptoSymbol:String?): ApiLiteJson<DepositStatus, DepositStatusJson>{

      // The same status endpoint serves deposits, withdrawals, charges and checkouts; only the
      // type entry chooses which one.
      return httpClient.get("https://api.wallet.example/api/v3/trade/get-status") {

             setQueryParams(
                buildMap<String, String> {

                   put("type", "deposit")

                   // A null symbol leaves the key out, so the map is just type=deposit. A symbol
                   // such as "BTC" gives the two entries type=deposit and
                   // cryptocurrency_symbol=BTC, which narrows the status to one currency.
                   if(cryptoSymbol != null)
                      put("cryptocurrency_symbol", cryptoSymbol)

                }
             )

         }.body<ApiLiteJson<DepositStatus, DepositStatusJson>>()
   }

   /**
    * Mirrors getCryptoDepositStatus with the type set to "withdraw".
    */
   override suspend fun getCryptoWithdrawStatus(cryptoSymbol: String?): ApiLiteJson<WithdrawStatus, WithdrawStatusJson>{

      return httpClient.get("https://api.wallet.example/api/v3/trade/get-status") {

             setQueryParams(
                buildMap<String, String> {

                   put("type", "withdraw")

                   // As for deposits, a null cryptoSymbol drops the key instead of sending an
                   // empty value.
                   if(cryptoSymbol != null)
                      put("cryptocurrency_symbol", cryptoSymbol)

                }
             )

      }.body<ApiLiteJson<WithdrawStatus, WithdrawStatusJson>>()
   }

   /* cash */

   override suspend fun getCashDepositStatus():
           ApiLiteJson<CashDepositStatus, IrtDepositStatusJson> {

      // "charge" is the type for cash deposit status, matching the irt charge endpoint used by
      // getOnlineGatewayDepositInfo; the JSON model is IrtDepositStatusJson even though the domain
      // type is CashDepositStatus.
      return httpClient.get("https://api.wallet.example/api/v3/trade/get-status") {
         setQueryParams(
            mapOf(
               "type" to "charge"
            )
         )
      }.body<ApiLiteJson<CashDepositStatus, IrtDepositStatusJson>>()
   }

   /**
    * "checkout" is the type for cash withdrawal status, matching the irt checkout endpoint that
    * processCashWithdraw posts to.
    */
   override suspend fun getCashWithdrawStatus(): ApiLiteJson<CashWithdrawalStatus, CashWithdrawalStatusJson> {

      return httpClient.get("https://api.wallet.example/api/v3/trade/get-status") {

             setQueryParams(
                mapOf(
                   "type" to "checkout"
                )
             )

         }.body<ApiLiteJson<CashWithdrawalStatus, CashWithdrawalStatusJson>>()
   }

   /**
    * Submits the withdrawal request as the body. The result is read through IRTCheckOutResultJson,
    * and its progress can then be followed with getCashWithdrawStatus.
    */
   override suspend fun processCashWithdraw(request: CashWithdrawRequest):
           ApiLiteJson<CashWithdrawResult, IRTCheckOutResultJson> {

      return httpClient.post("https://api.wallet.example/api/v3/wallets/irt/checkout"){

         setBody(request)

      }.body<ApiLiteJson<CashWithdrawResult, IRTCheckOutResultJson>>()
   }

   /**
    * A GET with no parameters that returns the form details needed before building a
    * CreateContract for createNewDirectDebitContract.
    */
   override suspend fun getAddDirectDebitContractDetails(): ApiLiteJson<DirectDebitContractDetails,
           DirectDebitContractDetailsJson> {

      return httpClient.get("https://api.wallet.example/api/v3/direct-debit/form"){

      }.body<ApiLiteJson<DirectDebitContractDetails, DirectDebitContractDetailsJson>>()
   }

   /**
    * Posts the CreateContract and gets back a ContractUrl instead of a contract object.
    */
   override suspend fun createNewDirectDebitContract(contract: CreateContract): ApiLiteJson<ContractUrl, ContractUrlJson> {

      return httpClient.post("https://api.wallet.example/api/v3/direct-debit/contract/new"){
         setBody(contract)
      }.body<ApiLiteJson<ContractUrl, ContractUrlJson>>()
   }

   /**
    * The body holds only the contract id under contract_id and no target state, so the same call
    * serves both directions and the server decides whether the contract turns on or off.
    */
   override suspend fun toggleDirectDebitContractActivation(contractId:String): ApiLiteJson<Nothing , NothingJson> {

      return httpClient.post("https://api.wallet.example/api/v3/direct-debit/contract/activation"){
         setBody(mapOf("contract_id" to contractId))
      }.body<ApiLiteJson<Nothing, NothingJson>>()
   }

   /**
    * The response nests a list: the outer ApiLiteJson carries a LiteResponseList whose JSON form
    * is ApiLiteListJson of DirectDebitContractJson entries.
    */
   override suspend fun getDirectDebitContractList(onlySelectable: Boolean): ApiLiteJson<LiteResponseList<DirectDebitContract>, ApiLiteListJson<DirectDebitContract, DirectDebitContractJson>> {

      return httpClient.get("https://api.wallet.example/api/v3/direct-debit/contract/list"){
         // The Boolean is sent as a string flag: true becomes only_selectable=1 and false becomes
         // only_selectable=0, so the key is always present.
         setQueryParams(
            mapOf(
               "only_selectable" to if(onlySelectable) "1" else "0",
            )
         )
      }.body<ApiLiteJson<LiteResponseList<DirectDebitContract>, ApiLiteListJson<DirectDebitContract, DirectDebitContractJson>>>()
   }

   companion object
}
