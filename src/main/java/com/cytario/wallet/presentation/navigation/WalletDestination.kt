package com.cytario.wallet.presentation.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.toRoute
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawResult
import com.cytario.wallet.presentation.deposit.DepositScreen
import com.cytario.wallet.presentation.deposit.cash.online_gateway.component.bottom_sheet.CalculateOnlineGatewayDetailBottomSheet
import com.cytario.wallet.presentation.deposit.cash.online_gateway.result.OnlineGatewayDepositResultScreen
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.confirm_withdraw_detail.ConfirmWithdrawDetailBottomSheet
import com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.enter_password.EnterPasswordBottomSheet
import com.cytario.wallet.presentation.withdraw.cash.result.WithdrawCashResultScreen
import com.cytario.wallet.presentation.withdraw.cash.component.dialog.vpn_is_on.VpnIsOnDialogScreen
import com.cytario.wallet.presentation.deposit.cash.pay_id.component.bottom_sheet.important_notes.ImportantNotesContentWithNavigation
import kotlinx.collections.immutable.toPersistentList
import com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.how_irt_withdraw_settle.HowToSettleBottomSheet
import kotlinx.serialization.builtins.serializer
import kotlin.reflect.typeOf
import com.cytario.core.navigation.ResultRecipientImpl
import com.cytario.internalTransfer.presentation.InternalTransferScreen
import com.cytario.internalTransfer.presentation.component.dialog.UserNotEligibleForTransferDialogWithNavigation
import com.cytario.services.lite.internalTransfer.domain.entity.EligiblePopup
import com.cytario.internalTransfer.presentation.internal_transfer_result.InternalTransferResultScreen
import com.cytario.multi_wallet.presentation.mainScreen.MultiWalletMainScreenContainer
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.CoinAssetDetailsScreen
import com.cytario.wallet.presentation.deposit.crypto.DepositCryptoScreen
import com.cytario.wallet.presentation.deposit.crypto.result.DepositCryptoResultScreen
import com.cytario.wallet.presentation.smallBalance.smallBalanceDestination
import com.cytario.core.navigation.EmptyResultRecipient
import com.cytario.wallet.core.networkChooser.NetworkChooserSheet
import com.cytario.wallet.presentation.withdraw.WithdrawScreen
import com.cytario.wallet.presentation.withdraw.crypto.result.WithdrawCryptoResultScreen
import com.cytario.wallet.presentation.withdraw.crypto.withdraw.WithdrawCryptoScreen
import com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser.BankIbanChooserBottomSheet
import com.cytario.wallet.presentation.deposit.cash.direct_debit.contract_result.DirectDebitContractResultScreen
import com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser.BankCardChooserBottomSheet
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.ContractPeriod
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitBank
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitCalculationDetail
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPaymentResult
import com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.AddDirectDebitContractScreen
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.calculate_detail.CalculateDirectDebitDetailBottomSheet
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_bank_selection.DirectDebitBankSelectionBottomSheet
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_contract_duration.DirectDebitContractDurationBottomSheet
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.select_active_contract.SelectActiveContractBottomSheet
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.LimitedContractDialog
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract.CancelContractResult
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract.DirectDebitContractCancellationDialog
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.ManageDirectDebitContractsScreen
import com.cytario.wallet.presentation.deposit.cash.direct_debit.payment_detail.DirectDebitPaymentResultScreen

/**
 * The wallet screens of the root graph: the wallet tab of the bottom bar (all balances, one page a
 * wallet), a coin's asset detail, the crypto deposit and its result, convert small balances, the internal transfer to another
 * user and its result, the withdraw hub (its crypto side lists the coins held), the network chooser
 * (a coin's networks, and the internal transfer) and the crypto withdrawal's result. The wallet tab listens for the network chooser's
 * result (the coin and network picked for a deposit or withdraw), keyed by the chooser's route.
 * Takes the builder as its argument so the root graph calls it by its full name, in one line.
 */
fun walletGraph(builder: NavGraphBuilder): Unit = with(builder) {
    composable<NavRoutes.MultiWallet.MultiWalletMainNav> { entry ->
        val networkChooserResultRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>(
                entry, NavRoutes.Wallet.NetworkChooserBottomSheetRoute::class, JsonSerializableNavType(CryptoWithdrawDepositArg.serializer())
            )
        }
        MultiWalletMainScreenContainer(
            navController = LocalNavController.current,
            resultRecipientNetworkChooser = networkChooserResultRecipient,
            type = entry.toRoute<NavRoutes.MultiWallet.MultiWalletMainNav>().walletType,
        )
    }

    // A coin's asset detail, opened from the main wallet tab and the home dashboard; it listens for
    // the network chooser's result like the wallet tab.
    composable<NavRoutes.MultiWallet.CoinAssetDetail> { entry ->
        val networkChooserResultRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>(
                entry, NavRoutes.Wallet.NetworkChooserBottomSheetRoute::class, JsonSerializableNavType(CryptoWithdrawDepositArg.serializer())
            )
        }
        CoinAssetDetailsScreen(
            navController = LocalNavController.current,
            resultRecipientNetworkChooser = networkChooserResultRecipient,
        )
    }

    composable<NavRoutes.Wallet.DepositCryptoRoute> {
        DepositCryptoScreen()
    }

    composable<NavRoutes.Wallet.DepositCryptoResultRoute> {
        DepositCryptoResultScreen(navController = LocalNavController.current)
    }

    smallBalanceDestination()

    composable<NavRoutes.Wallet.InternalTransferRoute> {
        InternalTransferScreen()
    }

    dialog<NavRoutes.Wallet.UserNotEligibleForTransferDialogRoute> { entry ->
        val route = entry.toRoute<NavRoutes.Wallet.UserNotEligibleForTransferDialogRoute>()
        UserNotEligibleForTransferDialogWithNavigation(EligiblePopup(route.title, route.description))
    }

    composable<NavRoutes.Wallet.InternalTransferResultRoute> {
        InternalTransferResultScreen()
    }

    composable<NavRoutes.Wallet.WithdrawScreenRoute> { entry ->
        val networkChooserResultRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>(
                entry, NavRoutes.Wallet.NetworkChooserBottomSheetRoute::class, JsonSerializableNavType(CryptoWithdrawDepositArg.serializer())
            )
        }
        // The Toman side's results: the confirm sheet's (true: no password asked) and the password sheet's.
        val confirmWithdrawResultRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Wallet.ConfirmWithdrawDetailBottomSheetRoute, Boolean>(
                entry, NavRoutes.Wallet.ConfirmWithdrawDetailBottomSheetRoute::class, JsonSerializableNavType(Boolean.serializer())
            )
        }
        val enterPasswordResultRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Wallet.EnterPasswordBottomSheetRoute, String>(
                entry, NavRoutes.Wallet.EnterPasswordBottomSheetRoute::class, JsonSerializableNavType(String.serializer())
            )
        }
        // The bank account chooser's result (the account a Toman withdrawal is paid to).
        val chooseBankIbanResultRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.BankCardsDestination.BankIbanChooserBottomSheetRoute, BankIban>(
                entry, NavRoutes.BankCardsDestination.BankIbanChooserBottomSheetRoute::class, JsonSerializableNavType(BankIban.serializer())
            )
        }
        WithdrawScreen(
            chooseBankIbanResultRecipient = chooseBankIbanResultRecipient,
            successfullyBankCardAddedResultRecipient = EmptyResultRecipient<NavRoutes, Any>(),
            confirmWithdrawResultRecipient = confirmWithdrawResultRecipient,
            enterPasswordResultRecipient = enterPasswordResultRecipient,
            networkChooserResultRecipient = networkChooserResultRecipient,
        )
    }

    // A direct-debit contract's result, opened by the bank's return link (MainActivity's deep link).
    composable<NavRoutes.Wallet.DirectDebitContractResultRoute> {
        DirectDebitContractResultScreen()
    }

    // Direct debit (the Toman deposit's direct-debit tab): the user's contracts, each paused, resumed
    // or canceled (the cancel dialog's result drops it from the list), and a new contract's form with
    // its bank and period sheets; the contract picker, the charge's calculation and the payment's result.
    composable<NavRoutes.Wallet.ManageDirectDebitContractsScreenRoute> { entry ->
        val cancelContractResultRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Wallet.DirectDebitContractCancellationDialogRoute, CancelContractResult>(
                entry, NavRoutes.Wallet.DirectDebitContractCancellationDialogRoute::class, JsonSerializableNavType(CancelContractResult.serializer())
            )
        }
        ManageDirectDebitContractsScreen(cancelContractResultRecipient = cancelContractResultRecipient)
    }

    dialog<NavRoutes.Wallet.DirectDebitContractCancellationDialogRoute>(typeMap = createNavTypeMap(typeOf<DirectDebitContract>())) {
        DirectDebitContractCancellationDialog()
    }

    composable<NavRoutes.Wallet.AddDirectDebitContractScreenRoute>(typeMap = createNavTypeMap(typeOf<DirectDebitContract?>())) { entry ->
        val directDebitBankResultRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Wallet.DirectDebitBankListBottomSheetRoute, DirectDebitBank>(
                entry, NavRoutes.Wallet.DirectDebitBankListBottomSheetRoute::class, JsonSerializableNavType(DirectDebitBank.serializer())
            )
        }
        val directDebitPeriodResultRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Wallet.DirectDebitPeriodListBottomSheetRoute, ContractPeriod>(
                entry, NavRoutes.Wallet.DirectDebitPeriodListBottomSheetRoute::class, JsonSerializableNavType(ContractPeriod.serializer())
            )
        }
        AddDirectDebitContractScreen(
            directDebitBankResultRecipient = directDebitBankResultRecipient,
            directDebitPeriodResultRecipient = directDebitPeriodResultRecipient,
        )
    }

    dialog<NavRoutes.Wallet.DirectDebitBankListBottomSheetRoute>(typeMap = createNavTypeMap(typeOf<List<DirectDebitBank>>())) {
        DirectDebitBankSelectionBottomSheet()
    }

    dialog<NavRoutes.Wallet.DirectDebitPeriodListBottomSheetRoute>(typeMap = createNavTypeMap(typeOf<List<ContractPeriod>>(), typeOf<ContractPeriod?>())) {
        DirectDebitContractDurationBottomSheet()
    }

    dialog<NavRoutes.Wallet.SelectDirectDebitContractBottomSheetRoute>(typeMap = createNavTypeMap(typeOf<List<DirectDebitContract>?>())) {
        SelectActiveContractBottomSheet()
    }

    dialog<NavRoutes.Wallet.CalculateDirectDebitDetailBottomSheetRoute>(
        typeMap = createNavTypeMap(typeOf<String>(), typeOf<DirectDebitCalculationDetail>(), typeOf<DirectDebitContract>())
    ) {
        CalculateDirectDebitDetailBottomSheet()
    }

    // A contract whose bank's daily limit is used up, with the time left until it can be drawn from again.
    dialog<NavRoutes.Wallet.DirectDebitLimitedContractsDialogRoute> { entry ->
        LimitedContractDialog(remainingSeconds = entry.toRoute<NavRoutes.Wallet.DirectDebitLimitedContractsDialogRoute>().limitEndAt)
    }

    composable<NavRoutes.Wallet.DirectDebitPaymentResultScreenRoute>(typeMap = createNavTypeMap(typeOf<DirectDebitPaymentResult>())) { entry ->
        DirectDebitPaymentResultScreen(paymentResult = entry.toRoute<NavRoutes.Wallet.DirectDebitPaymentResultScreenRoute>().result)
    }

    composable<NavRoutes.Wallet.NetworkChooserBottomSheetRoute> {
        NetworkChooserSheet()
    }

    composable<NavRoutes.Wallet.WithdrawCryptoRoute> {
        WithdrawCryptoScreen(navController = LocalNavController.current)
    }

    composable<NavRoutes.Wallet.WithdrawCryptoResultRoute> {
        WithdrawCryptoResultScreen(navController = LocalNavController.current)
    }

    dialog<NavRoutes.Wallet.ConfirmWithdrawDetailBottomSheetRoute> {
        ConfirmWithdrawDetailBottomSheet()
    }

    dialog<NavRoutes.Wallet.EnterPasswordBottomSheetRoute> {
        EnterPasswordBottomSheet()
    }

    // When a Toman withdrawal reaches the bank account (the settlement times), from the withdrawal's result.
    dialog<NavRoutes.Wallet.HowIrtWithdrawSettleBottomSheetRoute> {
        HowToSettleBottomSheet()
    }

    // The points to mind before a PayID deposit (opened by the PayID deposit when its first account is picked).
    dialog<NavRoutes.Wallet.PayIdImportantNotesBottomSheetRoute> { entry ->
        ImportantNotesContentWithNavigation(entry.toRoute<NavRoutes.Wallet.PayIdImportantNotesBottomSheetRoute>().importantNotesList.toPersistentList())
    }

    // The Toman withdrawal and the gateway deposit go out only from an Iranian address: with a VPN on, this warning shows.
    dialog<NavRoutes.Wallet.VpnIsOnDialogRoute> {
        VpnIsOnDialogScreen()
    }

    composable<NavRoutes.Wallet.WithdrawCashResultScreenRoute>(typeMap = createNavTypeMap(typeOf<CashWithdrawResult>())) { entry ->
        WithdrawCashResultScreen(result = entry.toRoute<NavRoutes.Wallet.WithdrawCashResultScreenRoute>().data)
    }

    composable<NavRoutes.Wallet.DepositScreenRoute>(typeMap = createNavTypeMap(typeOf<Boolean>(), typeOf<CashDepositType?>())) { entry ->
        val networkChooserResultRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>(
                entry, NavRoutes.Wallet.NetworkChooserBottomSheetRoute::class, JsonSerializableNavType(CryptoWithdrawDepositArg.serializer())
            )
        }
        // The bank account chooser's result (the account a PayID deposit is made from).
        val chooseBankIbanResultRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.BankCardsDestination.BankIbanChooserBottomSheetRoute, BankIban>(
                entry, NavRoutes.BankCardsDestination.BankIbanChooserBottomSheetRoute::class, JsonSerializableNavType(BankIban.serializer())
            )
        }
        // The card chooser's result (the card a gateway or card-to-card deposit is paid from).
        val bankCardChooserResultRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.BankCardsDestination.BankCardChooserBottomSheetRoute, BankCard>(
                entry, NavRoutes.BankCardsDestination.BankCardChooserBottomSheetRoute::class, JsonSerializableNavType(BankCard.serializer())
            )
        }
        // The contract picked in the direct-debit contract picker.
        val selectContractResultRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Wallet.SelectDirectDebitContractBottomSheetRoute, DirectDebitContract>(
                entry, NavRoutes.Wallet.SelectDirectDebitContractBottomSheetRoute::class, JsonSerializableNavType(DirectDebitContract.serializer())
            )
        }
        DepositScreen(
            selectContractResultRecipient = selectContractResultRecipient,
            // The card-added dialog belongs to the bank card part (not registered here).
            bankCardChooserResultRecipient = bankCardChooserResultRecipient,
            addedBankCardResultRecipient = EmptyResultRecipient<NavRoutes, Boolean>(),
            networkChooserResultRecipient = networkChooserResultRecipient,
            chooseBankIbanResultRecipient = chooseBankIbanResultRecipient,
            type = entry.toRoute<NavRoutes.Wallet.DepositScreenRoute>().cashDepositType,
        )
    }

    // The user's bank accounts to choose one from (the PayID deposit's account, the Toman withdrawal's).
    dialog<NavRoutes.BankCardsDestination.BankIbanChooserBottomSheetRoute> {
        BankIbanChooserBottomSheet()
    }

    // The user's cards to choose one from (the gateway deposit's card, the card-to-card deposit's).
    dialog<NavRoutes.BankCardsDestination.BankCardChooserBottomSheetRoute> {
        BankCardChooserBottomSheet()
    }

    dialog<NavRoutes.Wallet.CalculateOnlineGatewayDetailBottomSheetRoute> {
        CalculateOnlineGatewayDetailBottomSheet()
    }

    composable<NavRoutes.Wallet.OnlineGatewayPaymentResultScreenRoute> {
        OnlineGatewayDepositResultScreen()
    }
}
