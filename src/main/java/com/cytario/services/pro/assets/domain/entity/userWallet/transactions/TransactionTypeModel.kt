/*
 * Kinds of wallet transaction: deposits, withdrawals, bot-wallet transfers and others, each with
 * its code. The codes run 1 to 14 and then jump to 19, 25 and 26. A code therefore cannot be taken
 * as an entry's position, and lookups have to compare value.
 */
package com.cytario.services.pro.assets.domain.entity.userWallet.transactions

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
/** [value] is the transaction_type index on the wire (null: unknown). */
enum class TransactionTypeModel(val value: String?) : BaseDomainModel {
    DepositFromBank("1"),
    DepositByDepositID("2"),
    DepositFromBlockchainNetwork("3"),
    DepositFromCustomerClub("4"),
    DepositFromInviteFriends("5"),
    DepositByInternalTransfer("6"),
    GiftCard("7"),
    Support("8"),
    WithdrawToBankAccount("9"),
    WithdrawToBlockchainNetwork("10"),
    WithdrawForInternalTransfer("11"),
    TransferToBotWallet("12"),
    TransferFromBotWallet("13"),
    TransferFromBitPay("14"),
    DepositFromBitBot("19"),
    AutoDeposit("25"),
    CardToCardDeposit("26"),
    Unknown(null);
}
