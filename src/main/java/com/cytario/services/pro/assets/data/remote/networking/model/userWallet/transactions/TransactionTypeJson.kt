/*
 * Deserializes a transaction type sent by the API as a string index and a name, and turns it into
 * a TransactionTypeModel case by matching the index alone.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.userWallet.transactions

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionTypeModel

import kotlinx.serialization.Serializable

@Serializable
data class TransactionTypeJson(
    val index: String?,
    val name: String?
) : BaseJson<TransactionTypeModel> {

    override fun toDomainModel(): TransactionTypeModel {
        // The match is on exact strings, so "01" or " 1" gives Unknown. Codes 15 to 18 and 20 to
        // 24 have no case and also give Unknown. A null index gives Unknown too, because null
        // equals none of the literals.
        return when (index) {
            "1" -> TransactionTypeModel.DepositFromBank
            "2" -> TransactionTypeModel.DepositByDepositID
            "3" -> TransactionTypeModel.DepositFromBlockchainNetwork
            "4" -> TransactionTypeModel.DepositFromCustomerClub
            "5" -> TransactionTypeModel.DepositFromInviteFriends
            "6" -> TransactionTypeModel.DepositByInternalTransfer
            "7" -> TransactionTypeModel.GiftCard
            "8" -> TransactionTypeModel.Support
            "9" -> TransactionTypeModel.WithdrawToBankAccount
            "10" -> TransactionTypeModel.WithdrawToBlockchainNetwork
            "11" -> TransactionTypeModel.WithdrawForInternalTransfer
            "12" -> TransactionTypeModel.TransferToBotWallet
            "13" -> TransactionTypeModel.TransferFromBotWallet
            "14" -> TransactionTypeModel.TransferFromBitPay
            "19" -> TransactionTypeModel.DepositFromBitBot
            "25" -> TransactionTypeModel.AutoDeposit
            "26" -> TransactionTypeModel.CardToCardDeposit

            else -> TransactionTypeModel.Unknown
        }
    }

}
