/*
 * Wraps a Ktor HttpClient with one suspend call per card-service operation. Each call builds a URL
 * under BASE_END_POINT, attaches query parameters or a request body, and decodes the response with
 * body() into the ApiServiceJson type that the method declares. Cards and IBAN accounts share the
 * base path: listing tells them apart with a type of 1 or 2, deletion and creation use separate
 * sub-paths, and making an account default puts its id in the path. The class keeps no state of
 * its own beyond the injected client.
 */
package com.cytario.services.sso.bankcard.data.remote.networking.api

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.network.setQueryParams
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.bankcard.data.remote.networking.model.BankAccountJson
import com.cytario.services.sso.bankcard.data.remote.networking.model.BankCardJson
import com.cytario.services.sso.bankcard.data.remote.networking.model.BankInfoMessageJson
import com.cytario.services.sso.bankcard.data.remote.networking.model.DefaultAccountJson
import com.cytario.services.sso.bankcard.data.remote.networking.model.MessageJson
import com.cytario.services.sso.bankcard.domain.entity.BankAccountCreation
import com.cytario.services.sso.bankcard.domain.entity.BankAccountType
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.services.sso.bankcard.domain.entity.BankInfoMessage
import com.cytario.services.sso.bankcard.domain.entity.DefaultAccount
import com.cytario.services.sso.bankcard.domain.entity.Message
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import javax.inject.Inject

class BankCardApiServiceImpl @Inject constructor(
    private val httpClient: HttpClient,
) : BankCardApiService {
    override suspend fun getBankInfo(
        digits: String,
    ): ApiServiceJson<BankInfoMessage, BankInfoMessageJson> {
        // The lookup key goes out as the digits query parameter, not in the path.
        val queryParam = mapOf("digits" to digits)

        // body() takes its target type from the declared return type, so changing the generic
        // types changes what the JSON is decoded into.
        return httpClient.get("${BASE_END_POINT}/bank-information") {
            setQueryParams(queryParam)
        }.body()
    }

    override suspend fun getBankCardList(
        page: Int,
        perPage: Int,
    ): ApiServiceJson<Pagination<BankCard>, PaginationJson<BankCard, BankCardJson>> {
        // Type 1 limits the shared listing to cards, and the numbers are sent as strings: page 2
        // with perPage 20 gives page=2 and per_page=20.
        val params = mapOf(
            "type" to "1",
            "per_page" to perPage.toString(),
            "page" to page.toString(),
        )

        return httpClient
            .get(BASE_END_POINT) {
                setQueryParams(params)
            }
            .body()
    }

    override suspend fun getBankAccountList(
        page: Int,
        perPage: Int,
        showCardNumber: Boolean,
    ): ApiServiceJson<Pagination<BankIban>, PaginationJson<BankIban, BankAccountJson>> {
        // Type 2 asks the same listing for IBAN accounts; showCardNumber becomes
        // show_card_number=1 when true and 0 when false.
        val params = mapOf(
            "type" to "2",
            "per_page" to perPage.toString(),
            "page" to page.toString(),
            "show_card_number" to if (showCardNumber) "1" else "0"
        )

        return httpClient
            .get(BASE_END_POINT) {
                setQueryParams(params)
            }
            .body()
    }

    override suspend fun deleteCard(cardNumber: String): ApiServiceJson<Message, MessageJson> {
        // The card number becomes the last path segment, giving
        // .../cards/card-number/{cardNumber}.
        val end = "$BASE_END_POINT/card-number/%s".format(cardNumber)
        // An empty map is still handed to setQueryParams, so this request adds no parameters of
        // its own.
        val params: Map<String, String> = mapOf()

        return httpClient
            .delete(end) {
                setQueryParams(params)
            }
            .body()
    }

    override suspend fun deleteIban(iban: String): ApiServiceJson<Message, MessageJson> {
        // Same shape as deleteCard, with the IBAN as the final segment under /iban.
        val end = "$BASE_END_POINT/iban/%s".format(iban)
        val params: Map<String, String> = mapOf()

        return httpClient
            .delete(end) {
                setQueryParams(params)
            }
            .body()
    }

    override suspend fun createCardByCard(
        body: BankAccountCreation?,
    ): ApiServiceJson<Message, MessageJson> {
        return httpClient
            .post("$BASE_END_POINT/create-card") {
                // Card and IBAN creation send the same nullable BankAccountCreation and differ
                // only in the create-card or create-iban path.
                setBody(body)
            }
            .body()
    }

    override suspend fun createCardByIban(
        body: BankAccountCreation?,
    ): ApiServiceJson<Message, MessageJson> {
        return httpClient
            .post("$BASE_END_POINT/create-iban") {
                setBody(body)
            }
            .body()
    }

    override suspend fun makeDefault(
        id: String,
        type: BankAccountType,
    ): ApiServiceJson<DefaultAccount, DefaultAccountJson> {
        // The account id fills the middle segment, so id 42 gives .../cards/42/make-default.
        val end = "$BASE_END_POINT/%s/make-default".format(id)

        // Only the account type travels in the body (1 a card, 2 an IBAN account, as the list's
        // "type" filter counts them); the id that picks the account is in the path.
        val body = mapOf("type" to if (type == BankAccountType.BankCard) 1 else 2)

        return httpClient
            .post(end) {
                setBody(body)
            }
            .body()
    }

    companion object {
        /**
         * This is an absolute URL, so every request is built from it and not from any base URL set
         * on the client.
         */
        private const val BASE_END_POINT = "https://api.example/api/v2/cards"
    }
}
