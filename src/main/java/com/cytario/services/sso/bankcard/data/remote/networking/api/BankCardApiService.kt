/*
 * Declares suspend calls for looking up a bank, paging, deleting and creating cards and IBAN
 * accounts, and choosing a default account. Each call returns an ApiServiceJson typed with both a
 * domain entity and the JSON model it is decoded from. This pairs the wire shape with the entity
 * it maps to. The io.ktor body import suggests that implementations read responses through a Ktor
 * client.
 */
package com.cytario.services.sso.bankcard.data.remote.networking.api

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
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
import io.ktor.client.call.body

interface BankCardApiService {
    suspend fun getBankInfo(
        digits: String,
    ): ApiServiceJson<BankInfoMessage, BankInfoMessageJson>

    /**
     * page and perPage select a slice of results. The response is a Pagination, whose JSON form,
     * PaginationJson, pairs the entry's domain type with its JSON model.
     */
    suspend fun getBankCardList(
        page: Int,
        perPage: Int,
    ): ApiServiceJson<Pagination<BankCard>, PaginationJson<BankCard, BankCardJson>>

    /**
     * Accounts decode from BankAccountJson into BankIban. showCardNumber is the only parameter
     * beyond those of the card list.
     */
    suspend fun getBankAccountList(
        page: Int,
        perPage: Int,
        showCardNumber: Boolean,
    ): ApiServiceJson<Pagination<BankIban>, PaginationJson<BankIban, BankAccountJson>>

    suspend fun deleteCard(cardNumber: String): ApiServiceJson<Message, MessageJson>

    suspend fun deleteIban(iban: String): ApiServiceJson<Message, MessageJson>

    /**
     * The creation body is nullable here and in createCardByIban.
     */
    suspend fun createCardByCard(
        body: BankAccountCreation?,
    ): ApiServiceJson<Message, MessageJson>

    suspend fun createCardByIban(
        body: BankAccountCreation?,
    ): ApiServiceJson<Message, MessageJson>

    suspend fun makeDefault(
        id: String,
        type: BankAccountType,
    ): ApiServiceJson<DefaultAccount, DefaultAccountJson>
}
