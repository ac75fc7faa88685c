package com.cytario.services.sso.bankcard.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.getApiDataResult
import com.cytario.services.sso.bankcard.data.remote.networking.api.BankCardApiServiceImpl
import com.cytario.services.sso.bankcard.domain.entity.BankAccountCreation
import com.cytario.services.sso.bankcard.domain.entity.BankAccountType
import com.cytario.services.sso.bankcard.domain.entity.Message
import com.cytario.util.common.network.NetworkConnectionUtil
import javax.inject.Inject

/**
 * Remote data source for bank cards and IBAN accounts. Each method forwards one call to
 * bankCardApiService and wraps it with getApiDataResult, so callers get a DataResult instead of a
 * raw response or thrown exception.
 */
class BankCardRemoteDataSourceImpl

@Inject
constructor(
  //ApiServices
  private val bankCardApiService: BankCardApiServiceImpl,

  //other
  private val networkConnectionUtil: NetworkConnectionUtil,
) : BankCardRemoteDataSource {

  // forceRemote is an Int here but a Boolean in getBankAccountList; each is passed to the API
  // unchanged.
  override suspend fun getBankCardList(forceRemote: Int) =
    getApiDataResult(networkConnectionUtil) {
      bankCardApiService.getBankCardList(forceRemote)
    }

  override suspend fun getBankAccountList(currencyId: Int, forceRemote: Boolean) =
    getApiDataResult(networkConnectionUtil) {
      bankCardApiService.getBankAccountList(currencyId, forceRemote)
    }

  override suspend fun deleteCard(cardNumber: String) =
    getApiDataResult(networkConnectionUtil) {
      bankCardApiService.deleteCard(cardNumber)
    }

  override suspend fun deleteIban(iban: String) =
    getApiDataResult(networkConnectionUtil) {
      bankCardApiService.deleteIban(iban)
    }

  // createCardByCard and createCardByIban take the same BankAccountCreation type but call
  // different endpoints.
  override suspend fun createCardByCard(cardCreation: BankAccountCreation) =
    getApiDataResult(networkConnectionUtil) {
      bankCardApiService.createCardByCard(cardCreation)
    }

  override suspend fun createCardByIban(cardCreation: BankAccountCreation) =
    getApiDataResult(networkConnectionUtil) {
      bankCardApiService.createCardByIban(cardCreation)
    }

  // The same account number can mean a card or an IBAN, so accountType tells the service which one
  // to mark as default.
  override suspend fun makeDefault(accountNumber: String, accountType: BankAccountType): DataResult<Message> =
    getApiDataResult(networkConnectionUtil) {
      bankCardApiService.makeDefault(accountNumber = accountNumber, accountType = accountType)
    }

  override suspend fun getBankInfo(bankTag: String): DataResult<Message> =
    getApiDataResult(networkConnectionUtil) {
      bankCardApiService.getBankInfo(bankTag = bankTag)
    }

}
