/*
 * Runs many composable bodies through one Function4 object, where the constructor id picks a
 * branch in invoke. One class can then stand in for the lambdas of several screens, bottom sheets,
 * list rows and dialogs. Every branch casts p3 to Composer and p4 to an Int of change flags. p1
 * and p2 take one of three shapes: a UI model with a SnackbarHostState, a list index with its
 * item, or a scope with a NavBackStackEntry (for ids 11 to 14, a lazy item scope with an index).
 * The id is fixed for each instance, so callers must pass arguments that match that id's shape or
 * the casts throw.
 */
package com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.rememberResultRecipient
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.orders.core.BotHistoryItem
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.services.pro.assets.domain.entity.margin.SettlementTransaction
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.wallet.presentation.deposit.DepositScreen
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_contract_duration.DirectDebitContractDurationBottomSheet
import com.cytario.wallet.presentation.deposit.cash.online_gateway.component.bottom_sheet.CalculateOnlineGatewayDetailBottomSheet
import com.cytario.wallet.presentation.deposit.cash.online_gateway.result.OnlineGatewayDepositResultRoute
import com.cytario.wallet.presentation.deposit.cash.pay_id.component.bottom_sheet.important_notes.ImportantNotesContentWithNavigation
import com.cytario.wallet.presentation.deposit.crypto.DepositCryptoScreen
import com.cytario.wallet.presentation.smallBalance.component.dialog.convert_asset_warning.ConvertAssetWarningDialogUiModel
import com.cytario.wallet.presentation.withdraw.WithdrawScreen
import com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.confirm_withdraw_detail.ConfirmWithdrawDetailBottomSheet
import com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.confirm_withdraw_detail.ConfirmWithdrawDetailBottomSheetUiModel
import com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.enter_password.EnterPasswordBottomSheetScreen
import com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.how_irt_withdraw_settle.HowToSettleBottomSheet
import com.cytario.wallet.presentation.withdraw.cash.result.WithdrawCashResultScreen
import com.cytario.wallet.presentation.withdraw.crypto.result.WithdrawCryptoResultScreenUiModel
import com.cytario.wallet_history.presentation.marginWallet.MarginWalletHistoryUiModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components.bonusDetailSheet.BonusDetailsSheetUiModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.settlements.components.SettlementTransactionItem
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components.transferDetailSheet.TransferDetailsSheetUiModel
import com.garlania.bit24.presentation.botsTab.BotsMainTabUiModel
import com.garlania.bit24.presentation.marginTab.MarginMainTabUiModel
import com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory.PositionHistoryItem
import com.garlania.bit24.presentation.otcHistoryDetail.OTCHistoryDetailScreen
import com.garlania.bit24.presentation.otcHistoryDetail.OTCHistoryDetailUiModel
import com.garlania.bit24.presentation.spotTab.SpotMainTabUiModel

import kotlin.jvm.functions.Function4
import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.builtins.serializer

/** Shared composable lambda bodies; [id] selects which one runs. */
class WalletScreenDispatcher(val id: Int) : Function4<Any?, Any?, Any?, Any?, Unit> {

	/**
	 * Dispatches on id alone and keeps no state between calls, so one instance can be invoked
	 * again and again. Ids 0 to 28 have their own branches, except that 11 to 14 share one. Any
	 * other id, such as 29 or -1, falls into the else branch. The result is always Unit.
	 */
	override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
		when (id) {
			
			
			
			0 -> {
				val uiModel = p1 as ConvertAllAssetWarningDialogUiModel
				val snackbarHostState = p2 as SnackbarHostState
				val composer = p3 as Composer
				val changed = p4 as Int
				// This guard is used by ids 0 to 4 and 10. The first argument keeps only bit 0 of
				// changed. The second argument is false exactly when bit 7 is set and bit 0 is
				// clear. For changed = 0x80 the call gets 0 and false, and for changed = 0x81 it
				// gets 1 and true. When shouldExecute returns false, the group is skipped to its
				// end and invoke returns at once.
				if (!composer.shouldExecute(changed and 1, changed and 0x81 != 0x80)) {
					composer.skipToGroupEnd()
					return
				}
				
			}
			
			1 -> {
				val uiModel = p1 as ConvertAssetWarningDialogUiModel
				val snackbarHostState = p2 as SnackbarHostState
				val composer = p3 as Composer
				val changed = p4 as Int
				// This is the same guard as id 0, here applied to the single-asset warning model
				// rather than the convert-all model.
				if (!composer.shouldExecute(changed and 1, changed and 0x81 != 0x80)) {
					composer.skipToGroupEnd()
					return
				}
				
			}
			
			
			
			2 -> {
				val uiModel = p1 as ConfirmWithdrawDetailBottomSheetUiModel
				val snackbarHostState = p2 as SnackbarHostState
				val composer = p3 as Composer
				val changed = p4 as Int
				if (!composer.shouldExecute(changed and 1, changed and 0x81 != 0x80)) {
					composer.skipToGroupEnd()
					return
				}
				
			}
			
			3 -> {
				val uiModel = p1 as WithdrawCryptoResultScreenUiModel
				val snackbarHostState = p2 as SnackbarHostState
				val composer = p3 as Composer
				val changed = p4 as Int
				if (!composer.shouldExecute(changed and 1, changed and 0x81 != 0x80)) {
					composer.skipToGroupEnd()
					return
				}
				
			}
			4 -> {
				val uiModel = p1 as MarginWalletHistoryUiModel
				val snackbarHostState = p2 as SnackbarHostState
				val composer = p3 as Composer
				val changed = p4 as Int
				if (!composer.shouldExecute(changed and 1, changed and 0x81 != 0x80)) {
					composer.skipToGroupEnd()
					return
				}
				
			}
			
			// Ids 5, 7, 8, 17 and 18 only cast their arguments, so a wrong type for p1 or p2 still
			// throws here. Unlike ids 0 to 4, no shouldExecute check runs in these branches.
			5 -> {
				val uiModel = p1 as BonusDetailsSheetUiModel
				val snackbarHostState = p2 as SnackbarHostState
				val composer = p3 as Composer
				val changed = p4 as Int
				
			}
			
			6 -> {
				// The index is cast, so its type is checked, but it is not used. The row depends
				// only on the settlement item.
				val index = p1 as Int
				val item = p2 as SettlementTransaction
				val composer = p3 as Composer
				val changed = p4 as Int
				// Masking with 0x70 keeps only bits 4 to 6 of changed. For example, changed = 0xF3
				// passes 0x70 and changed = 0x13 passes 0x10, so no other bit reaches the row.
				SettlementTransactionItem(item = item, composer = composer, changed = changed and 0x70)
			}
			7 -> {
				val uiModel = p1 as TransferDetailsSheetUiModel
				val snackbarHostState = p2 as SnackbarHostState
				val composer = p3 as Composer
				val changed = p4 as Int
				
			}
			8 -> {
				val uiModel = p1 as BotsMainTabUiModel
				val snackbarHostState = p2 as SnackbarHostState
				val composer = p3 as Composer
				val changed = p4 as Int
				
			}
			
			
			
			9 -> {
				val index = p1 as Int
				val item = p2 as BotTradeHistoryItem
				val composer = p3 as Composer
				val changed = p4 as Int
				// Every bot trade row in this branch is drawn with the OpenOrders tab type,
				// whatever the item holds. It gets the same 0x70 mask of changed as the settlement
				// rows.
				BotHistoryItem(
					item = item,
					tabType = BotTabType.OpenOrders,
					composer = composer,
					changed = changed and 0x70,
				)
			}
			
			10 -> {
				val uiModel = p1 as MarginMainTabUiModel
				val snackbarHostState = p2 as SnackbarHostState
				val composer = p3 as Composer
				val changed = p4 as Int
				
				if (!composer.shouldExecute(changed and 1, changed and 0x81 != 0x80)) {
					composer.skipToGroupEnd()
					return
				}
				
			}
			// Ids 11 to 14 draw the same divider. The lazy item scope and index are cast but never
			// read, so every item position gets an identical divider.
			11, 12, 13, 14 -> {
				val lazyItemScope = p1 as LazyItemScope
				val index = p2 as Int
				val composer = p3 as Composer
				val changed = p4 as Int
				
				// This guard is the reverse of the one in ids 0 to 4: the divider is drawn when
				// shouldExecute returns true, and the group is skipped otherwise. No early return
				// is needed because nothing follows in this branch.
				if (composer.shouldExecute(changed and 1, changed and 0x81 != 0x80)) {
					// Padding and color are read from the composer's current dimensions and theme
					// on each run, so the divider uses whatever values those return at that
					// moment.
					HorizontalDivider(
						modifier = Modifier.padding(horizontal = currentProDimensions(composer).horizontalPadding),
						color = Bit24Theme.currentColorSystem(composer).divider,
					)
				} else {
					composer.skipToGroupEnd()
				}
			}
			
			
			15 -> {
				val index = p1 as Int
				val item = p2 as MarginPosition
				val composer = p3 as Composer
				val flags = p4 as Int
				// This uses the same 0x70 mask as ids 6 and 9. The parameter is named flags here
				// but is cast from the same p4 change bits.
				PositionHistoryItem(item = item , changed = flags and 0x70 , composer = composer)
			}
			16 -> {
				val animatedContentScope = p1 as AnimatedContentScope
				// Ids 16, 20, 22, 24, 26, 27, 28 and the else branch cast a scope and a back stack
				// entry but pass only the composer on. In these branches, the entry's route
				// arguments are never read.
				val backStackEntry = p2 as NavBackStackEntry
				val composer = p3 as Composer
				val changed = p4 as Int
				OTCHistoryDetailScreen(composer = composer)
			}
			17 -> {
				val uiModel = p1 as OTCHistoryDetailUiModel
				val snackbarHostState = p2 as SnackbarHostState
				val composer = p3 as Composer
				val changed = p4 as Int
				
			}
			18 -> {
				val uiModel = p1 as SpotMainTabUiModel
				val snackbarHostState = p2 as SnackbarHostState
				val composer = p3 as Composer
				val changed = p4 as Int
				
			}
			
			19 -> {
				val animatedContentScope = p1 as AnimatedContentScope
				val backStackEntry = p2 as NavBackStackEntry
				val composer = p3 as Composer
				val changed = p4 as Int
				// Decodes the typed DepositScreenRoute from the entry. Only its cashDepositType is
				// used below, where it is passed as the screen's cashDepositMethod.
				val args = backStackEntry.toRoute<NavRoutes.Wallet.DepositScreenRoute>()
				// Each recipient is bound to this back stack entry and to one route type, with a
				// JSON nav type built from the payload's serializer. Here the result from the
				// direct debit contract chooser is typed as a nullable contract.
				val directDebitContractResultRecipient: ResultRecipient<NavRoutes.Wallet.SelectDirectDebitContractBottomSheetRoute, DirectDebitContract?> =
					rememberResultRecipient<NavRoutes.Wallet.SelectDirectDebitContractBottomSheetRoute, DirectDebitContract>(
						backStackEntry = backStackEntry,
						resultType = JsonSerializableNavType(DirectDebitContract.serializer()),
					)
				val selectedBankCardRecipient = rememberResultRecipient<NavRoutes.BankCardsDestination.BankCardChooserBottomSheetRoute, BankCard>(
					backStackEntry = backStackEntry,
					resultType = JsonSerializableNavType(BankCard.serializer()),
				)
				// This is a Boolean result from the card-added dialog, typed with the Boolean
				// serializer.
				val isCardSuccessfullyAdded =
					rememberResultRecipient<NavRoutes.BankCardsDestination.CardSuccessfullyAddedDialog, Boolean>(backStackEntry, JsonSerializableNavType(Boolean.serializer()))
				
				val isCryptoNetworkRecipient = rememberResultRecipient<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>(
					backStackEntry = backStackEntry,
					resultType = JsonSerializableNavType(CryptoWithdrawDepositArg.serializer()),
				)
				
				
				// Id 21 registers recipients for the same IBAN chooser, card-added dialog and
				// network chooser routes. Here they are bound to the deposit entry, and in id 21
				// to the withdraw entry.
				val selectedIbanRecipient = rememberResultRecipient<NavRoutes.BankCardsDestination.BankIbanChooserBottomSheetRoute, BankIban>(
					backStackEntry = backStackEntry,
					resultType = JsonSerializableNavType(BankIban.serializer()),
				)
				// The bank card recipient is passed in as selectedBankRecipient. The five
				// recipients and the route's deposit type are everything the screen receives
				// besides the composer.
				DepositScreen(
					directDebitContractResultRecipient = directDebitContractResultRecipient,
					selectedBankRecipient = selectedBankCardRecipient,
					isCardSuccessfullyAdded = isCardSuccessfullyAdded,
					isCryptoNetworkRecipient = isCryptoNetworkRecipient,
					selectedIbanRecipient = selectedIbanRecipient,
					cashDepositMethod = args.cashDepositType,
					composer = composer,
				)
			}
			20 -> {
				val columnScope = p1 as ColumnScope
				val backStackEntry = p2 as NavBackStackEntry
				val composer = p3 as Composer
				val changed = p4 as Int
				CalculateOnlineGatewayDetailBottomSheet(composer = composer)
			}
			21 -> {
				val animatedContentScope = p1 as AnimatedContentScope
				val backStackEntry = p2 as NavBackStackEntry
				val composer = p3 as Composer
				val changed = p4 as Int
				
				val selectedIbanRecipient = rememberResultRecipient<NavRoutes.BankCardsDestination.BankIbanChooserBottomSheetRoute, BankIban>(
					backStackEntry = backStackEntry,
					resultType = JsonSerializableNavType(BankIban.serializer()),
				)
				val isCardSuccessfullyAdded =
					rememberResultRecipient<NavRoutes.BankCardsDestination.CardSuccessfullyAddedDialog, Boolean>(backStackEntry, JsonSerializableNavType(Boolean.serializer()))
				
				// Withdraw adds two results that deposit lacks: a Boolean from the confirm-detail
				// sheet and a String from the password sheet.
				val isConfirmWithdrawDetailReceived =
					rememberResultRecipient<NavRoutes.Wallet.ConfirmWithdrawDetailBottomSheetRoute, Boolean>(backStackEntry, JsonSerializableNavType(Boolean.serializer()))
				
				val enteredPasswordRecipient =
					rememberResultRecipient<NavRoutes.Wallet.EnterPasswordBottomSheetRoute, String>(backStackEntry, JsonSerializableNavType(String.serializer()))
				
				val isCryptoNetworkRecipient = rememberResultRecipient<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>(
					backStackEntry = backStackEntry,
					resultType = JsonSerializableNavType(CryptoWithdrawDepositArg.serializer()),
				)
				// Unlike deposit, this branch decodes no route arguments. The withdraw screen gets
				// only the five recipients and the composer.
				WithdrawScreen(
					selectedIbanRecipient = selectedIbanRecipient,
					isCardSuccessfullyAdded = isCardSuccessfullyAdded,
					isConfirmWithdrawDetailReceived = isConfirmWithdrawDetailReceived,
					enteredPasswordRecipient = enteredPasswordRecipient,
					isCryptoNetworkRecipient = isCryptoNetworkRecipient,
					composer = composer,
				)
			}
			22 -> {
				val animatedContentScope = p1 as AnimatedContentScope
				val backStackEntry = p2 as NavBackStackEntry
				val composer = p3 as Composer
				val changed = p4 as Int
				OnlineGatewayDepositResultRoute(composer = composer)
			}
			23 -> {
				val columnScope = p1 as ColumnScope
				val backStackEntry = p2 as NavBackStackEntry
				val composer = p3 as Composer
				val changed = p4 as Int
				
				// Reads the notes list from the typed PayId route and converts it to a persistent
				// list before passing it on. An empty list stays empty.
				val importantNotesList = backStackEntry.toRoute<NavRoutes.Wallet.PayIdImportantNotesBottomSheetRoute>().importantNotesList
				ImportantNotesContentWithNavigation(importantNotesList = importantNotesList.toPersistentList(), composer = composer)
			}
			24 -> {
				val columnScope = p1 as ColumnScope
				val backStackEntry = p2 as NavBackStackEntry
				val composer = p3 as Composer
				val changed = p4 as Int
				ConfirmWithdrawDetailBottomSheet(composer = composer)
			}
			
			25 -> {
				val animatedContentScope = p1 as AnimatedContentScope
				val backStackEntry = p2 as NavBackStackEntry
				val composer = p3 as Composer
				val changed = p4 as Int
				// The result state is carried inside the route itself and is handed over unchanged
				// as withdrawResultScreenState.
				val withdrawCashResultScreenRoute = backStackEntry.toRoute<NavRoutes.Wallet.WithdrawCashResultScreenRoute>()
				WithdrawCashResultScreen(
					withdrawResultScreenState = withdrawCashResultScreenRoute.result,
					composer = composer,
				)
			}
			26 -> {
				val columnScope = p1 as ColumnScope
				val backStackEntry = p2 as NavBackStackEntry
				val composer = p3 as Composer
				val changed = p4 as Int
				
				HowToSettleBottomSheet(composer = composer)
			}
			27 -> {
				val columnScope = p1 as ColumnScope
				val backStackEntry = p2 as NavBackStackEntry
				val composer = p3 as Composer
				val changed = p4 as Int
				
				EnterPasswordBottomSheetScreen(composer = composer)
			}
			
			28 -> {
				val columnScope = p1 as ColumnScope
				val backStackEntry = p2 as NavBackStackEntry
				val composer = p3 as Composer
				val changed = p4 as Int
				DirectDebitContractDurationBottomSheet(composer = composer)
			}
			
			else -> {
				val animatedContentScope = p1 as AnimatedContentScope
				val backStackEntry = p2 as NavBackStackEntry
				val composer = p3 as Composer
				val changed = p4 as Int
				// Any id not matched above lands here, including out-of-range ids. Their p1 must
				// still be an AnimatedContentScope, or the first cast in this branch throws.
				DepositCryptoScreen(composer = composer)
			}
			
		}
	}
}
