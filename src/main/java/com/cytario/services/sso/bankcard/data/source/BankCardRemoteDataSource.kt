/*
 * Suspending contract for the remote side of bank-card features; each operation waits for its
 * answer and returns it wrapped in a DataResult rather than as a bare value.
 */
package com.cytario.services.sso.bankcard.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.sso.bankcard.domain.entity.BankAccountCreation
import com.cytario.services.sso.bankcard.domain.entity.BankAccountType
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.services.sso.bankcard.domain.entity.BankInfoMessage
import com.cytario.services.sso.bankcard.domain.entity.DefaultAccount
import com.cytario.services.sso.bankcard.domain.entity.Message

/**
 * The bank cards and IBAN accounts of the signed-in user, each call answered as a DataResult.
 */
interface BankCardRemoteDataSource {
    /**
     * Cards come back one page per call, the page chosen by the caller.
     */
    suspend fun getBankCards(page: Int): DataResult<Pagination<BankCard>>
    suspend fun getBankAccounts(page: Int, includeDefault: Boolean): DataResult<Pagination<BankIban>>
    /**
     * Removal is keyed by card number here and by IBAN below, each answering with a Message.
     */
    suspend fun deleteBankCard(cardNumber: String): DataResult<Message>
    suspend fun deleteBankIban(iban: String): DataResult<Message>
    /**
     * Both creation calls take the same BankAccountCreation input and answer with a Message.
     */
    suspend fun createCardByCard(cardCreation: BankAccountCreation): DataResult<Message>
    suspend fun createCardByIban(cardCreation: BankAccountCreation): DataResult<Message>
    suspend fun makeDefault(accountNumber: String, accountType: BankAccountType): DataResult<DefaultAccount>
    suspend fun getBankInfo(bankTag: String): DataResult<BankInfoMessage>
}
