/*
 * Implements the bank card remote data source by handing each operation to the bank card API
 * service and wrapping that call in getApiDataResult together with the network connection utility.
 * Every method follows the same path: the service call is passed as a lambda, and its outcome
 * comes back to the caller as a DataResult. No state is kept between calls apart from the two
 * injected dependencies.
 */
package com.cytario.services.sso.bankcard.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.getApiDataResult
import com.cytario.services.sso.bankcard.data.remote.networking.api.BankCardApiServiceImpl
import com.cytario.services.sso.bankcard.domain.entity.BankAccountCreation
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.sso.bankcard.domain.entity.BankAccountType
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.services.sso.bankcard.domain.entity.BankInfoMessage
import com.cytario.services.sso.bankcard.domain.entity.DefaultAccount
import com.cytario.services.sso.bankcard.domain.entity.Message
import com.cytario.util.common.network.NetworkConnectionUtil
import javax.inject.Inject

class BankCardRemoteDataSourceImpl

@Inject
constructor(
  //ApiServices
  private val bankCardApiService: BankCardApiServiceImpl,

  //other
  private val networkConnectionUtil: NetworkConnectionUtil,
) : BankCardRemoteDataSource {

  override suspend fun getBankCards(page: Int): DataResult<Pagination<BankCard>> =
    getApiDataResult(networkConnectionUtil) {
      // The page size is fixed at 15, so callers choose only the page number.
      bankCardApiService.getBankCardList(page, 15)
    }

  override suspend fun getBankAccounts(page: Int, includeDefault: Boolean): DataResult<Pagination<BankIban>> =
    getApiDataResult(networkConnectionUtil) {
      // includeDefault is forwarded unchanged, with the same fixed page size of 15 as the card
      // list.
      bankCardApiService.getBankAccountList(page, 15, includeDefault)
    }

  override suspend fun deleteBankCard(cardNumber: String): DataResult<Message> =
    getApiDataResult(networkConnectionUtil) {
      bankCardApiService.deleteCard(cardNumber)
    }

  override suspend fun deleteBankIban(iban: String): DataResult<Message> =
    getApiDataResult(networkConnectionUtil) {
      bankCardApiService.deleteIban(iban)
    }

  // Both creation methods take the same BankAccountCreation; the endpoint used depends only on
  // which of the two methods the caller picks.
  override suspend fun createCardByCard(cardCreation: BankAccountCreation): DataResult<Message> =
    getApiDataResult(networkConnectionUtil) {
      bankCardApiService.createCardByCard(cardCreation)
    }

  override suspend fun createCardByIban(cardCreation: BankAccountCreation): DataResult<Message> =
    getApiDataResult(networkConnectionUtil) {
      bankCardApiService.createCardByIban(cardCreation)
    }

  override suspend fun makeDefault(accountNumber: String, accountType: BankAccountType): DataResult<DefaultAccount> =
    getApiDataResult(networkConnectionUtil) {
      // The account number is sent as the service's id argument, and named arguments keep id and
      // type from being swapped.
      bankCardApiService.makeDefault(id = accountNumber, type = accountType)
    }

  // The lookup takes the card's first digits; any spaces of the shown number are dropped.
  override suspend fun getBankInfo(bankTag: String): DataResult<BankInfoMessage> =
    getApiDataResult(networkConnectionUtil) {
      // Every non-digit character is removed, so "6037 99" becomes "603799" before it is sent.
      bankCardApiService.getBankInfo(digits = bankTag.filter { it.isDigit() })
    }

}
