package com.cytario.wallet_history.presentation.mainWallet.tabs.deposit

/** The deposit tab's type filter, in the order of its chips; All sends no type. */
enum class DepositTransactionType {
    All,
    DepositFromBank,
    ByDepositID,
    AutoDeposit,
    CardToCard,
    BlockchainNetwork,
    InternalTransfer,
    BotTrade,
    InviteFriends,
    CustomerClub,
    GiftCard,
    Support,
}
