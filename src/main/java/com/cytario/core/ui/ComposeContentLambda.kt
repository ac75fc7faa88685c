/*
 * Selects and draws one of twenty-nine numbered UI bodies, or a fallback card, from a case number
 * and up to four stored arguments; the bodies include screens, dialogs, bottom sheets, filter rows
 * and a tab row. The secondary constructors fix the case number and write their arguments into
 * four immutable slots. invoke later casts those slots back to the types its branch expects, then
 * either forwards them to a composable or builds layout nodes and cached callbacks against the
 * supplied Composer. The slot order a constructor writes must be the order its case reads.
 */
package com.cytario.core.ui

import android.graphics.Bitmap
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.pager.PagerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TabRowKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.TransformOriginKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ConfirmOtpHelpers
import com.cytario.club.presentation.tab.lottery.LotteryTabContent
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.ui.component.BadgeType
import com.cytario.core.ui.component.Bit24ProAsyncImageKt
import com.cytario.core.ui.component.Bit24ProNewBadgeKt
import com.cytario.core.ui.component.Bit24ProNewIconButtonKt
import com.cytario.core.ui.component.Bit24ProTextKt
import com.cytario.core.ui.component.BuyMemoWarningDialogKt
import com.cytario.core.ui.component.CustomPopupKt
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.PasswordSetterSheetKt
import com.cytario.core.ui.component.PopupState
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.dual_investment.core.bottomSheet.BottomSheetCallback
import com.cytario.dual_investment.presentation.investmentCalculator.InvestmentCalculatorModel
import com.cytario.dual_investment.presentation.investmentCalculator.InvestmentCalculatorProfitSectionKt
import com.cytario.dual_investment.presentation.investmentCalculator.InvestmentCalculatorScreenKt
import com.cytario.dual_investment.presentation.investmentCalculator.InvestmentCalculatorViewModel
import com.cytario.gift_card.presentation.receive_gift_card.component.CancelGivenGiftCardDialogKt
import com.cytario.market_detail.presentation.MarketChooserSelectAction
import com.cytario.market_detail.presentation.MarketDetailViewModel
import com.cytario.market_detail.presentation.MarketSheetAction
import com.cytario.multi_wallet.core.transfer_asset.TransferAssetUiModel
import com.cytario.multi_wallet.core.transfer_asset.TransferAssetViewModel
import com.cytario.multi_wallet.core.transfer_asset.TransferCoinSelectAction
import com.cytario.multi_wallet.core.transfer_asset.TransferSheetAction
import com.cytario.multi_wallet.core.transfer_asset.component.TransferCurrencyChooserSheetKt
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.TransactionType
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.DepositFilterSheetKt
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.SpotFilterSheetKt
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.TransferFilterSheetKt
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.TransferTypeFilter
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryStatus
import com.cytario.multi_wallet.presentation.tabs.margin.component.MarginWalletProfitOrLossSectionKt
import com.cytario.multi_wallet.presentation.tabs.overview.WalletOverviewTabKt
import com.cytario.multi_wallet.presentation.tabs.overview.WalletOverviewTabViewModel
import com.cytario.orders.core.spotOrderDetailSheet.SpotOrderDetailSheetKt
import com.cytario.pages.presentation.home.component.HomeComponentCallback
import com.cytario.pages.presentation.home.component.HomePagerContent
import com.cytario.price.presentation.market_chooser.MarketChooserSheetKt
import com.cytario.reminder.presentation.component.bottom_sheet.reminder_list.ReminderListBottomSheetKt
import com.cytario.reminder.presentation.component.bottom_sheet.reminder_list.ReminderListBottomSheetViewModel
import com.cytario.security.presentation.components.AddressListFilterRowKt
import com.cytario.security.presentation.components.AddressTypeFilterSheetKt
import com.cytario.security.presentation.components.SecurityAuthenticationSheetKt
import com.cytario.security.presentation.components.SecurityWarningSheetKt
import com.cytario.security.presentation.components.WhitelistNetworkChooserSheetKt
import com.cytario.security.presentation.components.WithdrawTypeFilterSheetKt
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet.CitySelectionSheetActions
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet.CitySelectionSheetKt
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet.CitySelectionSheetViewModel
import com.cytario.security.presentation.pages.add_address.AddAddressCallback
import com.cytario.security.presentation.pages.add_address.AddAddressModel
import com.cytario.security.presentation.pages.add_address.AddAddressSheetAction
import com.cytario.security.presentation.pages.add_address.NetworkSelectAction
import com.cytario.security.presentation.pages.address_list.AddressListCallback
import com.cytario.security.presentation.pages.advanced_security_settings.AdvancedSecuritySettingsModel
import com.cytario.security.presentation.pages.advanced_security_settings.AuthenticationConfirmAction
import com.cytario.security.presentation.pages.disable_sms_and_email_for_login.LoginOtpCallback
import com.cytario.security.presentation.pages.filter_address.FilterAddressContent
import com.cytario.security.presentation.pages.pin_code_settings.PinCodeSettingsModel
import com.cytario.security.presentation.pages.pin_code_settings.PinCodeSheetAction
import com.cytario.security.presentation.pages.pin_code_settings.RequestTimeSelectAction
import com.cytario.security.presentation.pages.pin_code_settings.components.PinCodeRequestTimeSheetKt
import com.cytario.security.presentation.pages.verify_google_two_fa.PasswordSheetAction
import com.cytario.security.presentation.pages.verify_google_two_fa.VerifyGoogleTwoFaModel
import com.cytario.security.presentation.pages.verify_google_two_fa.VerifyTwoFaCallback
import com.cytario.security.presentation.pages.verify_google_two_fa.VerifyTwoFaInputCallback
import com.cytario.security.presentation.util.AddressType
import com.cytario.security.presentation.util.SecurityActionDialogType
import com.cytario.security.presentation.util.WithdrawType
import com.cytario.services.club.domain.giftcard.entity.GiftHistoryType
import com.cytario.services.dual_investment.domain.entity.Coin
import com.cytario.services.dual_investment.domain.entity.Contract
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import com.cytario.services.sso.users.domain.entity.Province
import com.cytario.spot_trade.core.MarketTakerItemModel
import com.cytario.spot_trade.makerTakerSheet.MakerTakerSheetKt
import com.cytario.spot_trade.presentation.component.SpotTradeTypeSelectorSheetKt
import com.cytario.ticket.presentation.add_new_ticket.AddNewTicketUiModel
import com.cytario.ticket.presentation.add_new_ticket.DepartmentSelectAction
import com.cytario.ticket.presentation.add_new_ticket.TicketSheetAction
import com.cytario.ticket.presentation.add_new_ticket.components.DepartmentSheetContentKt
import com.cytario.ticket.presentation.main.component.`ComposableSingletons$TicketsScrollableTabRowKt`
import com.cytario.ticket.presentation.main.models.TicketsTab
import com.dokar.sheets.BottomSheetState
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope
import outlined.LayoutNodeHelpers

/**
 * Holds a case number and four untyped argument slots that invoke reads by position. A slot may be
 * null only where its branch casts to a nullable type, as case 11 does with thirdArg as Int?.
 * Every other cast is to a non-null type and throws ClassCastException or NullPointerException on
 * a null or wrongly typed slot. caseId values 0 to 28 each have their own branch, and any other
 * value, including 29 and negatives, reaches the memo card branch.
 */
class ComposeContentLambda(
    @JvmField val caseId: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes case 2. The parameter order is not the slot order: modifier goes into firstArg,
     * transitionState into secondArg, popupState into thirdArg and content into fourthArg, which
     * is exactly how case 2 reads them back.
     */
    constructor(
        transitionState: MutableTransitionState<*>,
        popupState: PopupState,
        modifier: Modifier,
        content: ComposableLambdaImpl,
    ) : this(2, modifier, transitionState, popupState, content)

    /**
     * Lets the caller pick the case. fourth is listed before third but still lands in fourthArg,
     * so a call written as (m, a, b, c, 0, 6) stores a in secondArg, c in thirdArg and b in
     * fourthArg.
     */
    constructor(
        modifier: Modifier,
        second: Any?,
        fourth: Any?,
        third: Any?,
        flags: Int,
        caseId: Int,
    ) : this(caseId, modifier, second, third, fourth)

    /**
     * Puts model in firstArg and the function in fourthArg, with second and third in between. This
     * is the slot layout that cases 3, 22, 23 and 27 read, where the last slot holds a Function1.
     */
    constructor(
        model: UiModel,
        function: Function1<*, *>,
        second: Any?,
        third: Any?,
        caseId: Int,
    ) : this(caseId, model, second, third, function)

    /**
     * Fixes case 21 and stores model, scope, sheetState, function, so sheetState moves ahead of
     * function compared with the parameter list. Case 21 reads sheetState from thirdArg and
     * onAction from fourthArg to match.
     */
    constructor(
        model: AddAddressModel,
        scope: CoroutineScope,
        function: Function1<*, *>,
        sheetState: BottomSheetState,
    ) : this(21, model, scope, sheetState, function)

    /**
     * Fixes case 28 with modifier first and tab second, the reverse of the parameter order, then
     * tabs and the selection function in the last two slots.
     */
    constructor(
        tab: TicketsTab,
        modifier: Modifier,
        tabs: PersistentList<*>,
        function: Function1<*, *>,
    ) : this(28, modifier, tab, tabs, function)

    /**
     * Suits sheets that take a current value and a selection callback: onSelect is stored last and
     * the two Function0 actions fill the middle slots. Cases 8, 9 and 10 read this slot layout.
     */
    constructor(
        value: Enum<*>,
        onSelect: Function1<*, *>,
        firstAction: Function0<*>,
        secondAction: Function0<*>,
        flags: Int,
        caseId: Int,
    ) : this(caseId, value, firstAction, secondAction, onSelect)

    /**
     * Stores the four arguments in the order given, so the caller must already list them in the
     * slot order of the chosen case.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        flags: Int,
        caseId: Int,
    ) : this(caseId, first, second, third, fourth)

    /**
     * Fixes case 15 and swaps the two strings on the way in: firstText goes to secondArg and
     * secondText to firstArg. Case 15 swaps them back, so for ("A", "B") the slots hold "B" then
     * "A" and ReminderListBottomSheet still receives "A", "B".
     */
    constructor(
        firstText: String,
        secondText: String,
        recipient: ResultRecipient,
        viewModel: ReminderListBottomSheetViewModel,
        flags: Int,
    ) : this(15, secondText, firstText, recipient, viewModel)

    /**
     * Fixes case 26 with selectedType first, onDismiss second, types third and onSelect fourth.
     * Case 26 puts them back in this constructor's parameter order when it calls
     * SpotTradeTypeSelectorSheet.
     */
    constructor(
        types: List<*>,
        selectedType: SpotTradeCategoryType,
        onSelect: Function1<*, *>,
        onDismiss: Function0<*>,
        flags: Int,
    ) : this(26, selectedType, onDismiss, types, onSelect)

    /**
     * Uses case number 29, which has no branch of its own, so invocation reaches the else branch,
     * the memo card. The slots hold onClose, memoText, bitmap and onCopy, the order that branch
     * reads.
     */
    constructor(
        onClose: Function0<*>,
        bitmap: Bitmap,
        onCopy: Function0<*>,
        memoText: String,
    ) : this(29, onClose, memoText, bitmap, onCopy)

    /**
     * composerArg is cast to Composer in every branch. changedArg is cast to Int only in the
     * branches that build their own content, and a non-Int there throws ClassCastException.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // These values are read once per call and shared by several branches. startAlignment is
        // used by cases 2 and 28, centerAlignment by case 2 and the memo card, and boxAlignment
        // and boxScope by case 14 and the memo card.
        val startAlignment = Alignment.Companion.n
        val centerAlignment = Alignment.Companion.o
        val boxScope = BoxScopeInstance
        val boxAlignment = Alignment.Companion.b
        // empty is the sentinel that every cached callback below is compared with using ===. A
        // stored value that is this very object always leads to a new callback being built.
        val empty = Composer.Companion.b
        // Branches come in two kinds. Most forward their casts and the composer straight to one
        // composable. Cases 2, 6, 7, 14, 21 to 24, 27, 28 and the fallback first test the changed
        // bits, then either build their content or call only composer.F().
        when (caseId) {
            0 -> {
                val modifier = firstArg as Modifier
                val route = secondArg as String
                val items = thirdArg as List<*>
                val onItemClick = fourthArg as Function1<*, *>
                val composer = composerArg as Composer
                // The list is cast only to List<*>, so its element type is not checked here. A
                // wrong element type would only show up where BottomBar reads the items.
                BottomBarKt.BottomBar(modifier, route, items, onItemClick, composer, RecomposeScopeImplKt.a(1))
            }

            1 -> {
                val modifier = firstArg as Modifier
                val firstAction = secondArg as Function0<*>
                val secondAction = thirdArg as Function0<*>
                val thirdAction = fourthArg as Function0<*>
                val composer = composerArg as Composer
                // All three actions are cast to the same Function0<*> type. A mix-up among them at
                // construction is not caught by the casts, and their roles follow
                // BuyMemoWarningDialog's parameter order.
                BuyMemoWarningDialogKt.BuyMemoWarningDialog(
                    modifier, firstAction, secondAction, thirdAction, composer,
                    RecomposeScopeImplKt.a(1),
                )
            }

            2 -> {
                val transitionState = secondArg as MutableTransitionState<*>
                val popupState = thirdArg as PopupState
                val modifier = firstArg as Modifier
                val content = fourthArg as ComposableLambdaImpl
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The first value is the lowest bit of changed. The second is false only when the
                // two lowest bits equal 2. For changed = 2 the pair is (0, false), for 3 it is (1,
                // true) and for 0 it is (0, true).
                if (composer.q(1 and changed, (changed and 3) != 2)) {
                    // horizontalAlignment and showAbove are state holders whose values are read on
                    // each drawing pass, and a value of another type fails the cast. As a worked
                    // case, an alignment equal to neither startAlignment nor centerAlignment,
                    // shown above, gives 1.0 and 1.0. centerAlignment shown below gives 0.5 and
                    // 0.0. The comparisons use ==, not identity.
                    val alignment = popupState.horizontalAlignment.value as Alignment.Horizontal
                    // The popup scales from the side it is aligned to and from its top or bottom edge
                    CustomPopupKt.CustomPopupContent(
                        transitionState,
                        TransformOriginKt.a(
                            if (alignment == startAlignment) 0.0f
                            else if (alignment == centerAlignment) 0.5f else 1.0f,
                            if (popupState.showAbove.value as Boolean) 1.0f else 0.0f,
                        ),
                        modifier, content, composer, 0,
                    )
                } else {
                    // Only this call runs when composer.q returns false, so neither the transition
                    // state nor the popup state values are read on that pass.
                    composer.F()
                }
            }

            3 -> {
                val model = firstArg as InvestmentCalculatorModel
                val coin = secondArg as Coin
                val contract = thirdArg as Contract
                val onAction = fourthArg as Function1<*, *>
                val composer = composerArg as Composer
                // Coin and Contract travel in their own slots next to the model and are passed on
                // unchanged together with the onAction function.
                InvestmentCalculatorProfitSectionKt.InvestmentCalculatorProfitSection(
                    model, coin, contract, onAction, composer,
                    RecomposeScopeImplKt.a(1),
                )
            }

            4 -> {
                val navController = firstArg as NavHostController
                val parentNavController = secondArg as NavHostController
                val recipient = thirdArg as ResultRecipient
                val viewModel = fourthArg as InvestmentCalculatorViewModel
                val composer = composerArg as Composer
                // Two NavHostController values are passed: the local one and parentNavController.
                // Both have the same type, so swapping them at construction would pass the casts
                // unnoticed.
                InvestmentCalculatorScreenKt.InvestmentCalculatorScreen(
                    navController, parentNavController, recipient, viewModel, composer,
                    RecomposeScopeImplKt.a(1),
                )
            }

            5 -> {
                val history = firstArg as GiftHistoryType.GivenGiftHistory
                val viewState = secondArg as ViewState
                val firstAction = thirdArg as Function0<*>
                val secondAction = fourthArg as Function0<*>
                val composer = composerArg as Composer
                // history must be the GivenGiftHistory subtype. Any other GiftHistoryType value
                // fails the cast before the dialog is reached.
                CancelGivenGiftCardDialogKt.CancelGivenGiftCardDialog(
                    history, viewState, firstAction, secondAction, composer,
                    RecomposeScopeImplKt.a(1),
                )
            }

            6 -> {
                // The navigation controller only goes to the sheet, while scope, sheetState and
                // viewModel feed the cached callbacks.
                val navController = firstArg as NavHostController
                val scope = secondArg as CoroutineScope
                val sheetState = thirdArg as BottomSheetState
                val viewModel = fourthArg as MarketDetailViewModel
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(1 and changed, (changed and 3) != 2)) {
                    // `or`, unlike `||`, evaluates every check on each pass, so each composer.A
                    // and composer.M call runs whether or not an earlier one returned true. A new
                    // MarketChooserSelectAction is made when any check is true or composer.y()
                    // gives back empty, and the new action is then passed to composer.r.
                    val selectInvalid = composer.A(scope) or composer.M(sheetState) or composer.A(viewModel)
                    var onMarketSelected = composer.y()
                    if (selectInvalid || onMarketSelected === empty) {
                        onMarketSelected = MarketChooserSelectAction(viewModel, sheetState, scope)
                        composer.r(onMarketSelected)
                    }
                    // Only scope and sheetState are checked, because MarketSheetAction is built
                    // from those two and the constant 0; viewModel does not reach it.
                    val dismissInvalid = composer.A(scope) or composer.M(sheetState)
                    var onDismiss = composer.y()
                    if (dismissInvalid || onDismiss === empty) {
                        onDismiss = MarketSheetAction(scope, sheetState, 0)
                        composer.r(onDismiss)
                    }
                    // The second argument is null and both Booleans are false. The values taken
                    // from the composer are cast back to their function types, and the cast throws
                    // if something else was stored.
                    MarketChooserSheetKt.MarketChooserSheet(
                        navController, null, onMarketSelected as Function1<*, *>, false, false,
                        onDismiss as Function0<*>, composer, 27648,
                    )
                } else {
                    // When the guard fails, neither callback is read or rebuilt on this pass.
                    composer.F()
                }
            }

            7 -> {
                val model = firstArg as TransferAssetUiModel
                val scope = secondArg as CoroutineScope
                val sheetState = thirdArg as BottomSheetState
                val viewModel = fourthArg as TransferAssetViewModel
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // coins and selectedCoin are read from the model on every pass that draws and
                    // are passed straight through. Only the two callbacks are cached.
                    val coins = model.coins
                    val selectedCoin = model.selectedCoin
                    // TransferCoinSelectAction keeps viewModel, sheetState and scope, so a change
                    // reported for any of them rebuilds it, as in case 6.
                    val selectInvalid = composer.A(scope) or composer.M(sheetState) or composer.A(viewModel)
                    var onCoinSelected = composer.y()
                    if (selectInvalid || onCoinSelected === empty) {
                        onCoinSelected = TransferCoinSelectAction(viewModel, sheetState, scope)
                        composer.r(onCoinSelected)
                    }
                    val dismissInvalid = composer.A(scope) or composer.M(sheetState)
                    var onDismiss = composer.y()
                    if (dismissInvalid || onDismiss === empty) {
                        // TransferSheetAction takes its constant first, while MarketSheetAction in
                        // case 6 takes it last. Each action's argument order must follow its own
                        // constructor.
                        onDismiss = TransferSheetAction(1, scope, sheetState)
                        composer.r(onDismiss)
                    }
                    TransferCurrencyChooserSheetKt.TransferCurrencyChooserSheet(
                        coins, selectedCoin, onCoinSelected as Function1<*, *>, onDismiss as Function0<*>,
                        composer, 0,
                    )
                } else {
                    composer.F()
                }
            }

            8 -> {
                val type = firstArg as TransactionType
                val onSelect = fourthArg as Function1<*, *>
                val firstAction = secondArg as Function0<*>
                val secondAction = thirdArg as Function0<*>
                val composer = composerArg as Composer
                // onSelect is read from fourthArg but passed second, and the two actions from
                // secondArg and thirdArg follow it. This matches the layout written by the Enum
                // constructor.
                DepositFilterSheetKt.DepositFilterSheet(
                    type, onSelect, firstAction, secondAction, composer,
                    RecomposeScopeImplKt.a(1),
                )
            }

            9 -> {
                val status = firstArg as SpotHistoryStatus
                val onSelect = fourthArg as Function1<*, *>
                val firstAction = secondArg as Function0<*>
                val secondAction = thirdArg as Function0<*>
                val composer = composerArg as Composer
                // Uses the same slot mapping as case 8, with a SpotHistoryStatus as the current
                // value.
                SpotFilterSheetKt.SpotFilterSheet(
                    status, onSelect, firstAction, secondAction, composer,
                    RecomposeScopeImplKt.a(1),
                )
            }

            10 -> {
                val filter = firstArg as TransferTypeFilter
                val onSelect = fourthArg as Function1<*, *>
                val firstAction = secondArg as Function0<*>
                val secondAction = thirdArg as Function0<*>
                val composer = composerArg as Composer
                // Uses the same mapping again, with a TransferTypeFilter as the current value.
                TransferFilterSheetKt.TransferFilterSheet(
                    filter, onSelect, firstAction, secondAction, composer,
                    RecomposeScopeImplKt.a(1),
                )
            }

            11 -> {
                val modifier = firstArg as Modifier
                val title = secondArg as String
                // thirdArg may be null here because the cast is to Int?, so a null slot is passed
                // on instead of throwing.
                val value = thirdArg as Int?
                val content = fourthArg as ComposableLambdaImpl
                val composer = composerArg as Composer
                // content must be a ComposableLambdaImpl instance; any other composable function
                // type fails the cast.
                MarginWalletProfitOrLossSectionKt.MarginWalletProfitOrLossItem(
                    modifier, title, value, content, composer,
                    RecomposeScopeImplKt.a(3073),
                )
            }

            12 -> {
                val navController = firstArg as NavHostController
                val recipient = secondArg as ResultRecipient
                val viewModel = thirdArg as WalletOverviewTabViewModel
                val onAction = fourthArg as Function1<*, *>
                val composer = composerArg as Composer
                // The Function1 in fourthArg is the only callback here, and the view model is
                // passed as it was stored rather than created in this branch.
                WalletOverviewTabKt.WalletOverviewTab(
                    navController, recipient, viewModel, onAction, composer,
                    RecomposeScopeImplKt.a(1),
                )
            }

            13 -> {
                val modifier = firstArg as Modifier
                val firstText = secondArg as String
                val secondText = fourthArg as String
                val items = thirdArg as List<*>
                val composer = composerArg as Composer
                // The callee takes the RecomposeScopeImplKt value and the composer first, then the
                // modifier and the two strings, with the list last. secondText comes from
                // fourthArg and items from thirdArg, so in the slots the list sits between the two
                // strings.
                SpotOrderDetailSheetKt.SpotOrderDetailItem(
                    RecomposeScopeImplKt.a(1), composer, modifier, firstText, secondText, items,
                )
            }

            14 -> {
                val state = firstArg as State<*>
                val pagerState = secondArg as PagerState
                val pages = thirdArg as List<*>
                val onPageClick = fourthArg as Function0<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Emits one node holding a pager and a badge, then a progress indicator after that
                // node. On a failed guard none of these are touched.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val companion = Modifier
                    // boxModifier, boxPolicy, the hash code, the local map and the materialized
                    // modifier are all captured before composer.D(). They are applied by the
                    // Updater.b calls that follow node creation.
                    val boxModifier = SizeKt.f(companion, 1.0f)
                    val boxPolicy = BoxKt.d(boxAlignment, false)
                    val hashCode = composer.l().hashCode()
                    val localMap = composer.o()
                    val materializedModifier = ComposedModifierKt.c(composer, boxModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    // composer.f() chooses composer.E(nodeFactory) when true and composer.p()
                    // otherwise. The same test also forces the key-hash update below.
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    // The policy and local map are written before the key hash, and the
                    // materialized modifier after it. Every node-building branch here keeps this
                    // same order.
                    Updater.b(composer, boxPolicy, ComposeUiNode.Companion.g)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                    val keyHashUpdate = ComposeUiNode.Companion.j
                    // updateCompositeKeyHash is left out only when composer.f() is false and
                    // composer.y() already equals hashCode.
                    if (composer.f() || composer.y() != hashCode) {
                        LayoutNodeHelpers.updateCompositeKeyHash(hashCode, composer, hashCode, keyHashUpdate)
                    }
                    Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
                    // Only pagerState and the page content are supplied; every other pager
                    // argument is null, 0, 0.0f or false. The page content lambda closes over
                    // pages and onPageClick through HomePagerContent.
                    PagerKt.a(
                        pagerState, null, null, null, 0.0f, null, null, false, false, null, null, null,
                        ComposableLambdaKt.c(751683236, composer, HomePagerContent(0, pages, onPageClick)),
                        composer, 0, 16382,
                    )
                    // The badge label is looked up from R.string.club through the composer on each
                    // drawing pass.
                    val clubLabel = StringResources_androidKt.b(composer, R.string.club)
                    val badgeColor: Color = Bit24Theme.colors(composer).badgeBackground
                    val horizontalPadding = Bit24ThemeKt.dimens(composer).spaceSmall
                    val verticalPadding = Bit24ThemeKt.dimens(composer).spaceXSmall
                    // PaddingValuesImpl takes start, top, end and bottom, so the badge gets
                    // spaceSmall on both sides and spaceXSmall above and below. With spaceSmall =
                    // 8 and spaceXSmall = 4 that is 8, 4, 8, 4.
                    val badgePadding = PaddingValuesImpl(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    // The badge carries the label, the theme's badgeBackground colour and
                    // badgePadding. accent is passed separately as badgeContentColor.
                    val badge = BadgeType.Text(clubLabel, null, badgeColor, badgePadding, null, 50)
                    val badgeContentColor = Bit24Theme.colors(composer).accent
                    Bit24ProNewBadgeKt.Bit24ProNewBadge(
                        PaddingKt.f(
                            boxScope.g(companion, Alignment.Companion.d),
                            Bit24ThemeKt.dimens(composer).spaceSmall,
                        ),
                        badge, badgeContentColor, composer, 0, 0,
                    )
                    // This composer.s() pairs with the composer.D() before the pager, so the
                    // indicator below comes after that pair rather than between them.
                    composer.s()
                    // The progress function depends on state alone. It is rebuilt when
                    // composer.M(state) is true or composer.y() returns empty, and otherwise the
                    // stored function is reused.
                    val progressInvalid = composer.M(state)
                    var progress = composer.y()
                    if (progressInvalid || progress === empty) {
                        progress = androidx.compose.foundation.text.selection.n(state, 4)
                        composer.r(progress)
                    }
                    // progressModifier combines the theme's screenHorizontalPadding and
                    // lineThickness dimensions.
                    val progressModifier = SizeKt.h(
                        SizeKt.f(
                            PaddingKt.h(companion, Bit24ThemeKt.dimens(composer).screenHorizontalPadding, 0.0f, 2),
                            1.0f,
                        ),
                        Bit24ThemeKt.dimens(composer).lineThickness,
                    )
                    // accent colours both the badge content and the indicator. Color.g is passed
                    // as the indicator's second colour.
                    val progressColor = Bit24Theme.colors(composer).accent
                    ProgressIndicatorKt.b(
                        progress as Function0<*>, progressModifier, progressColor, Color.g, 0, 0.0f, null,
                        composer, 3072, 112,
                    )
                } else {
                    composer.F()
                }
            }

            15 -> {
                // firstText is read from secondArg and secondText from firstArg, which undoes the
                // swap made by the case-15 constructor.
                val firstText = secondArg as String
                val secondText = firstArg as String
                val recipient = thirdArg as ResultRecipient
                val viewModel = fourthArg as ReminderListBottomSheetViewModel
                val composer = composerArg as Composer
                ReminderListBottomSheetKt.ReminderListBottomSheet(
                    firstText, secondText, recipient, viewModel, composer,
                    RecomposeScopeImplKt.a(1),
                )
            }

            16 -> {
                val modifier = firstArg as Modifier
                val text = secondArg as String
                val onSelect = fourthArg as Function1<*, *>
                val onClick = thirdArg as Function0<*>
                val composer = composerArg as Composer
                // onSelect comes from fourthArg and onClick from thirdArg, yet onSelect is passed
                // before onClick.
                AddressListFilterRowKt.AddressListFilterRow(
                    modifier, text, onSelect, onClick, composer,
                    RecomposeScopeImplKt.a(1),
                )
            }

            17 -> {
                val modifier = firstArg as Modifier
                val type = secondArg as AddressType
                val onSelect = fourthArg as Function1<*, *>
                val onDismiss = thirdArg as Function0<*>
                val composer = composerArg as Composer
                // Reads the same slot pattern as case 16: the address type sits in secondArg, the
                // dismiss action in thirdArg and the selection callback in fourthArg.
                AddressTypeFilterSheetKt.AddressTypeFilterSheet(
                    modifier, type, onSelect, onDismiss, composer,
                    RecomposeScopeImplKt.a(1),
                )
            }

            18 -> {
                val firstAction = firstArg as Function0<*>
                val type = secondArg as SecurityActionDialogType
                val secondAction = thirdArg as Function0<*>
                val thirdAction = fourthArg as Function0<*>
                val composer = composerArg as Composer
                // The Function0 in firstArg is passed ahead of the dialog type. All three actions
                // share the type Function0<*>, so slot mix-ups are not caught by the casts.
                SecurityWarningSheetKt.SecurityWarningSheet(
                    firstAction, type, secondAction, thirdAction, composer,
                    RecomposeScopeImplKt.a(1),
                )
            }

            19 -> {
                val modifier = firstArg as Modifier
                val type = secondArg as WithdrawType
                val onSelect = fourthArg as Function1<*, *>
                val onDismiss = thirdArg as Function0<*>
                val composer = composerArg as Composer
                // Mirrors case 17 with a WithdrawType as the current value and the same placement
                // of onSelect and onDismiss.
                WithdrawTypeFilterSheetKt.WithdrawTypeFilterSheet(
                    modifier, type, onSelect, onDismiss, composer,
                    RecomposeScopeImplKt.a(1),
                )
            }

            20 -> {
                val navController = firstArg as NavHostController
                val province = secondArg as Province
                val actions = thirdArg as CitySelectionSheetActions
                val viewModel = fourthArg as CitySelectionSheetViewModel
                val composer = composerArg as Composer
                // All four slots must be non-null, including the Province, because every cast here
                // is to a non-null type.
                CitySelectionSheetKt.CitySelectionSheet(
                    navController, province, actions, viewModel, composer,
                    RecomposeScopeImplKt.a(385),
                )
            }

            21 -> {
                val model = firstArg as AddAddressModel
                val scope = secondArg as CoroutineScope
                val onAction = fourthArg as Function1<*, *>
                val sheetState = thirdArg as BottomSheetState
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // The three model fields are read before any callback is cached, so on this
                    // pass they reflect the model stored in firstArg.
                    val selectedNetwork = model.selectedNetwork
                    val networks = model.networks
                    val networksViewState = model.networksViewState
                    // Four callbacks are cached in a fixed order: network selection, a
                    // BottomSheetCallback, a HomeComponentCallback, then dismiss. Each takes its
                    // own composer.y() and composer.r() pair on every pass, and none of these
                    // pairs sits inside a branch that could skip it.
                    val selectInvalid = composer.A(scope) or composer.M(onAction) or composer.M(sheetState)
                    var onNetworkSelected = composer.y()
                    if (selectInvalid || onNetworkSelected === empty) {
                        onNetworkSelected = NetworkSelectAction(scope, onAction, sheetState, 0)
                        composer.r(onNetworkSelected)
                    }
                    // Both middle callbacks wrap only onAction and differ by class and constant,
                    // so a change reported for onAction rebuilds both.
                    val secondInvalid = composer.M(onAction)
                    var secondCallback = composer.y()
                    if (secondInvalid || secondCallback === empty) {
                        secondCallback = BottomSheetCallback(23, onAction)
                        composer.r(secondCallback)
                    }
                    val thirdInvalid = composer.M(onAction)
                    var thirdCallback = composer.y()
                    if (thirdInvalid || thirdCallback === empty) {
                        thirdCallback = HomeComponentCallback(29, onAction)
                        composer.r(thirdCallback)
                    }
                    val dismissInvalid = composer.A(scope) or composer.M(sheetState)
                    var onDismiss = composer.y()
                    if (dismissInvalid || onDismiss === empty) {
                        onDismiss = AddAddressSheetAction(0, scope, sheetState)
                        composer.r(onDismiss)
                    }
                    // networksViewState is passed before networks, although networks was read
                    // first. The order here follows the callee's parameters.
                    WhitelistNetworkChooserSheetKt.WhitelistNetworkChooserSheet(
                        selectedNetwork, networksViewState, networks, onNetworkSelected as Function1<*, *>,
                        secondCallback as Function1<*, *>, thirdCallback as Function0<*>, onDismiss as Function0<*>,
                        composer, 0,
                    )
                } else {
                    composer.F()
                }
            }

            22 -> {
                val model = firstArg as AdvancedSecuritySettingsModel
                val onAction = fourthArg as Function1<*, *>
                val focusManager = secondArg as FocusManager
                val keyboardController = thirdArg as SoftwareKeyboardController
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val code = model.code
                    // isDeactivated is true only when switchState is a SwitchState.Deactivated
                    // instance. Any other state gives false.
                    val isDeactivated = model.switchState is SwitchState.Deactivated
                    val codeInfo = model.codeInfo
                    val viewState = model.viewState
                    val codeInvalid = composer.M(onAction)
                    var onCodeChange = composer.y()
                    if (codeInvalid || onCodeChange === empty) {
                        onCodeChange = AddressListCallback(1, onAction)
                        composer.r(onCodeChange)
                    }
                    // onConfirm closes over focusManager and keyboardController as well as
                    // onAction, so a change reported for any of the three rebuilds it.
                    val confirmInvalid = composer.A(focusManager) or composer.M(keyboardController) or composer.M(onAction)
                    var onConfirm = composer.y()
                    if (confirmInvalid || onConfirm === empty) {
                        onConfirm = AuthenticationConfirmAction(onAction, focusManager, keyboardController)
                        composer.r(onConfirm)
                    }
                    // The two AddAddressCallback instances differ only in the constants 20 and 21.
                    // Both wrap onAction and are passed as separate Function0 arguments after
                    // onConfirm.
                    val firstInvalid = composer.M(onAction)
                    var firstCallback = composer.y()
                    if (firstInvalid || firstCallback === empty) {
                        firstCallback = AddAddressCallback(20, onAction)
                        composer.r(firstCallback)
                    }
                    val secondInvalid = composer.M(onAction)
                    var secondCallback = composer.y()
                    if (secondInvalid || secondCallback === empty) {
                        secondCallback = AddAddressCallback(21, onAction)
                        composer.r(secondCallback)
                    }
                    SecurityAuthenticationSheetKt.SecurityAuthenticationSheet(
                        code, codeInfo, viewState, isDeactivated, onCodeChange as Function1<*, *>,
                        onConfirm as Function0<*>, firstCallback as Function0<*>, secondCallback as Function0<*>,
                        composer, 0,
                    )
                } else {
                    composer.F()
                }
            }

            23 -> {
                val model = firstArg as PinCodeSettingsModel
                val onAction = fourthArg as Function1<*, *>
                val scope = secondArg as CoroutineScope
                val sheetState = thirdArg as BottomSheetState
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val requestTime = model.requestTime
                    // RequestTimeSelectAction keeps onAction, scope and sheetState, while the
                    // dismiss action below keeps only scope and sheetState.
                    val selectInvalid = composer.M(onAction) or composer.A(scope) or composer.M(sheetState)
                    var onTimeSelected = composer.y()
                    if (selectInvalid || onTimeSelected === empty) {
                        onTimeSelected = RequestTimeSelectAction(onAction, scope, sheetState)
                        composer.r(onTimeSelected)
                    }
                    val dismissInvalid = composer.A(scope) or composer.M(sheetState)
                    var onDismiss = composer.y()
                    if (dismissInvalid || onDismiss === empty) {
                        onDismiss = PinCodeSheetAction(scope, sheetState, 1)
                        composer.r(onDismiss)
                    }
                    // The first argument is null, and requestTime is the model value read at the
                    // top of this branch.
                    PinCodeRequestTimeSheetKt.PinCodeRequestTimeSheet(
                        null, requestTime, onTimeSelected as Function1<*, *>, onDismiss as Function0<*>,
                        composer, 0,
                    )
                } else {
                    composer.F()
                }
            }

            24 -> {
                val scope = firstArg as CoroutineScope
                val sheetState = secondArg as BottomSheetState
                val model = thirdArg as VerifyGoogleTwoFaModel
                val onAction = fourthArg as Function1<*, *>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // The dismiss action is cached before the model is read. Its change checks run
                    // on scope then sheetState, while PasswordSheetAction takes sheetState first.
                    val dismissInvalid = composer.A(scope) or composer.M(sheetState)
                    var onDismiss = composer.y()
                    if (dismissInvalid || onDismiss === empty) {
                        onDismiss = PasswordSheetAction(sheetState, scope)
                        composer.r(onDismiss)
                    }
                    val password = model.password
                    val inputInvalid = composer.M(onAction)
                    var onPasswordChange = composer.y()
                    if (inputInvalid || onPasswordChange === empty) {
                        onPasswordChange = VerifyTwoFaInputCallback(1, onAction)
                        composer.r(onPasswordChange)
                    }
                    val passwordInfo = model.passwordInfo
                    val confirmInvalid = composer.M(onAction)
                    var onConfirm = composer.y()
                    if (confirmInvalid || onConfirm === empty) {
                        onConfirm = VerifyTwoFaCallback(1, onAction)
                        composer.r(onConfirm)
                    }
                    // Only dismiss, password, the input callback, passwordInfo and confirm come
                    // from this branch; the remaining arguments are null, 0 or constants.
                    PasswordSetterSheetKt.PasswordSetterSheet(
                        null, onDismiss as Function0<*>, password, 0, 0, null, onPasswordChange as Function1<*, *>,
                        passwordInfo, onConfirm as Function0<*>, composer, 0, 57,
                    )
                } else {
                    composer.F()
                }
            }

            25 -> {
                val modifier = firstArg as Modifier
                val model = secondArg as MarketTakerItemModel
                val viewState = thirdArg as ViewState
                val onAction = fourthArg as Function1<*, *>
                val composer = composerArg as Composer
                // Forwards the item model with its view state and action callback, and nothing is
                // cached in this branch.
                MakerTakerSheetKt.MakerTakerSheet(
                    modifier, model, viewState, onAction, composer,
                    RecomposeScopeImplKt.a(1),
                )
            }

            26 -> {
                val types = thirdArg as List<*>
                val selectedType = firstArg as SpotTradeCategoryType
                val onSelect = fourthArg as Function1<*, *>
                val onDismiss = secondArg as Function0<*>
                val composer = composerArg as Composer
                // Puts the slots back in the order types, selectedType, onSelect, onDismiss, the
                // parameter order of the case-26 constructor.
                SpotTradeTypeSelectorSheetKt.SpotTradeTypeSelectorSheet(
                    types, selectedType, onSelect, onDismiss, composer,
                    RecomposeScopeImplKt.a(1),
                )
            }

            27 -> {
                val model = firstArg as AddNewTicketUiModel
                val scope = secondArg as CoroutineScope
                val sheetState = thirdArg as BottomSheetState
                val onAction = fourthArg as Function1<*, *>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val departmentsViewState = model.departmentsViewState
                    val departments = model.departments
                    // DepartmentSelectAction keeps sheetState, onAction and scope, and a change
                    // reported for any of them rebuilds it.
                    val selectInvalid = composer.A(scope) or composer.M(sheetState) or composer.M(onAction)
                    var onDepartmentSelected = composer.y()
                    if (selectInvalid || onDepartmentSelected === empty) {
                        onDepartmentSelected = DepartmentSelectAction(sheetState, onAction, scope)
                        composer.r(onDepartmentSelected)
                    }
                    val retryInvalid = composer.M(onAction)
                    var onRetry = composer.y()
                    if (retryInvalid || onRetry === empty) {
                        // The retry action is a LoginOtpCallback around onAction with the constant
                        // 25, and it is rebuilt only when onAction is reported changed.
                        onRetry = LoginOtpCallback(25, onAction)
                        composer.r(onRetry)
                    }
                    val dismissInvalid = composer.A(scope) or composer.M(sheetState)
                    var onDismiss = composer.y()
                    if (dismissInvalid || onDismiss === empty) {
                        onDismiss = TicketSheetAction(scope, sheetState, 0)
                        composer.r(onDismiss)
                    }
                    // The departments and their view state come from the model. The three cached
                    // callbacks follow in select, retry, dismiss order.
                    DepartmentSheetContentKt.DepartmentSheetContent(
                        departmentsViewState, departments, onDepartmentSelected as Function1<*, *>,
                        onRetry as Function0<*>, onDismiss as Function0<*>, composer, 0,
                    )
                } else {
                    composer.F()
                }
            }

            28 -> {
                val tab = secondArg as TicketsTab
                val modifier = firstArg as Modifier
                val tabs = thirdArg as PersistentList<*>
                val onTabSelected = fourthArg as Function1<*, *>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val companion = Modifier
                    // Opens one node whose policy comes from startAlignment and Arrangement.c. The
                    // node holds the tab row and then the divider.
                    val columnModifier = SizeKt.f(companion, 1.0f)
                    val verticalArrangement = Arrangement.c
                    val columnPolicy = ColumnKt.a(verticalArrangement, startAlignment, composer, 0)
                    val hashCode = composer.l().hashCode()
                    val localMap = composer.o()
                    val materializedModifier = ComposedModifierKt.c(composer, columnModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, columnPolicy, ComposeUiNode.Companion.g)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                    val keyHashUpdate = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        LayoutNodeHelpers.updateCompositeKeyHash(hashCode, composer, hashCode, keyHashUpdate)
                    }
                    Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
                    // The selected index is the current tab's own index, not its position looked
                    // up in tabs.
                    val selectedIndex = tab.index
                    val containerColor = Bit24Theme.colors(composer).tabRowBackground
                    val edgePadding = Bit24ThemeKt.dimens(composer).spaceXSmall
                    val contentColor = Bit24Theme.colors(composer).tabRowBackground
                    // The indicator lambda closes over the current tab, and the item lambda closes
                    // over tabs, tab and onTabSelected. Both are wrapped with
                    // ComposableLambdaKt.c, fixed keys and this composer.
                    val indicator = ComposableLambdaKt.c(
                        2101623687, composer,
                        FilterAddressContent(tab, 5),
                    )
                    val tabItems = ComposableLambdaKt.c(
                        -1936242297, composer,
                        LotteryTabContent(tabs, tab, onTabSelected, 29),
                    )
                    // Besides these two lambdas, the tab row also gets a shared lambda1 composable
                    // that does not depend on this branch's slots.
                    TabRowKt.a(
                        selectedIndex, modifier, containerColor, contentColor, edgePadding, indicator,
                        `ComposableSingletons$TicketsScrollableTabRowKt`.lambda1,
                        tabItems, composer, 14352384, 0,
                    )
                    // The divider comes after the tab row inside the same node and uses
                    // lineThickness and the theme's divider colour.
                    DividerKt.a(
                        SizeKt.f(companion, 1.0f), Bit24ThemeKt.dimens(composer).lineThickness,
                        Bit24Theme.colors(composer).divider, composer, 6, 0,
                    )
                    // Closes the node opened before the tab row, so anything added after this line
                    // would fall outside it.
                    composer.s()
                } else {
                    composer.F()
                }
            }

            else -> {
                val onClose = firstArg as Function0<*>
                val bitmap = thirdArg as Bitmap
                val onCopy = fourthArg as Function0<*>
                val memoText = secondArg as String
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val companion = Modifier
                    // The outer box's modifier uses spaceLarge for its RoundedCornerShapeKt shape
                    // and cardBackground as its fill. Inside it a column and then a row are
                    // opened, giving three nested node pairs in all.
                    val boxModifier = BackgroundKt.b(
                        ClipKt.a(
                            SizeKt.f(companion, 1.0f),
                            RoundedCornerShapeKt.a(Bit24ThemeKt.dimens(composer).spaceLarge),
                        ),
                        Bit24Theme.colors(composer).cardBackground,
                        RectangleShapeKt.a,
                    )
                    val boxPolicy = BoxKt.d(boxAlignment, false)
                    val hashCode = composer.l().hashCode()
                    val localMap = composer.o()
                    val materializedModifier = ComposedModifierKt.c(composer, boxModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    // The four ComposeUiNode update keys are read once here and reused by the
                    // column and row nodes below, which follow the same creation sequence as the
                    // box.
                    val measurePolicyUpdate = ComposeUiNode.Companion.g
                    Updater.b(composer, boxPolicy, measurePolicyUpdate)
                    val localMapUpdate = ComposeUiNode.Companion.f
                    Updater.b(composer, localMap, localMapUpdate)
                    val keyHashUpdate = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != hashCode) {
                        LayoutNodeHelpers.updateCompositeKeyHash(hashCode, composer, hashCode, keyHashUpdate)
                    }
                    val modifierUpdate = ComposeUiNode.Companion.d
                    Updater.b(composer, materializedModifier, modifierUpdate)
                    val columnModifier = SizeKt.f(companion, 1.0f)
                    // The column's policy uses Arrangement.c and centerAlignment, unlike case 28's
                    // column, which uses startAlignment.
                    val columnPolicy = ColumnKt.a(Arrangement.c, centerAlignment, composer, 48)
                    val columnHashCode = composer.l().hashCode()
                    val columnLocalMap = composer.o()
                    val materializedColumnModifier = ComposedModifierKt.c(composer, columnModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, columnPolicy, measurePolicyUpdate)
                    Updater.b(composer, columnLocalMap, localMapUpdate)
                    if (composer.f() || composer.y() != columnHashCode) {
                        LayoutNodeHelpers.updateCompositeKeyHash(columnHashCode, composer, columnHashCode, keyHashUpdate)
                    }
                    Updater.b(composer, materializedColumnModifier, modifierUpdate)
                    // The title text comes from R.string.memoOrTagQrCode. Its style is the
                    // labelStyle returned by the helper that also receives spaceMedium.
                    Bit24ProTextKt.Bit24ProResText(
                        null, R.string.memoOrTagQrCode,
                        com.google.android.gms.internal.mlkit_common.a_2.d(
                            companion, Bit24ThemeKt.dimens(composer).spaceMedium, composer, composer,
                        ).labelStyle,
                        Bit24Theme.colors(composer).textPrimary, false,
                        androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 3), 0, 0, composer, 0,
                        209,
                    )
                    // The image shows the bitmap from thirdArg, sized by the imageSize value
                    // returned by ConfirmOtpHelpers.spacerThenDimens.
                    Bit24ProAsyncImageKt.Bit24ProAsyncImage(
                        SizeKt.o(
                            companion,
                            ConfirmOtpHelpers.spacerThenDimens(
                                companion, Bit24ThemeKt.dimens(composer).spaceLarge, composer, composer,
                            ).imageSize,
                        ),
                        null, bitmap, 0.0f, 0, null, null, false, 0.0f, null, 0.0f, 0L, null, composer, 0, 16378,
                    )
                    // A spacer of spaceLarge height comes between the image and the row.
                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).spaceLarge))
                    // The row spaces its children by spaceSmall and holds the copy button followed
                    // by the memo text.
                    val rowPolicy = RowKt.a(
                        Arrangement.h(Bit24ThemeKt.dimens(composer).spaceSmall),
                        Alignment.Companion.l, composer, 48,
                    )
                    val rowHashCode = composer.l().hashCode()
                    val rowLocalMap = composer.o()
                    val materializedRowModifier = ComposedModifierKt.c(composer, companion)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, rowPolicy, measurePolicyUpdate)
                    Updater.b(composer, rowLocalMap, localMapUpdate)
                    if (composer.f() || composer.y() != rowHashCode) {
                        LayoutNodeHelpers.updateCompositeKeyHash(rowHashCode, composer, rowHashCode, keyHashUpdate)
                    }
                    Updater.b(composer, materializedRowModifier, modifierUpdate)
                    // The copy and close buttons use separate IconButtonType.Icon instances but
                    // share fullCurve.
                    val copyIcon = IconButtonType.Icon()
                    val smallSize = IconButtonSize.Small
                    val fullCurve = CurveType.Full
                    // onCopy is the only callback on the copy button, which shows
                    // R.drawable.ic_copy in the small size.
                    Bit24ProNewIconButtonKt.Bit24ProNewIconButton(
                        null, copyIcon, R.drawable.ic_copy, smallSize, fullCurve, null, 0L, 0.0f,
                        Bit24Theme.colors(composer).iconTint, false, false, null, 0L, onCopy, composer, 0, 0, 16097,
                    )
                    Bit24ProTextKt.Bit24ProText(
                        null, memoText, Bit24ThemeKt.typography(composer).body, Bit24Theme.colors(composer).textPrimary,
                        null, false, 0, 0, null, composer, 0, 497,
                    )
                    // The three composer.s() calls close, in order, the row, the column and, after
                    // the close button, the outer box. Moving a child across one of them moves it
                    // into a different container.
                    composer.s()
                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).spaceMedium))
                    composer.s()
                    val closeIcon = IconButtonType.Icon()
                    val largeSize = IconButtonSize.Large
                    val closeTint = Bit24Theme.colors(composer).closeIconTint
                    // The close button is emitted after the column closes, so it sits directly in
                    // the outer box, placed through boxScope with boxAlignment. It calls onClose.
                    Bit24ProNewIconButtonKt.Bit24ProNewIconButton(
                        boxScope.g(companion, boxAlignment), closeIcon, R.drawable.close_icon_new,
                        largeSize, fullCurve, null, 0L, 0.0f, closeTint, false, false, null, 0L, onClose, composer, 0,
                        0, 16096,
                    )
                    composer.s()
                } else {
                    composer.F()
                }
            }
        }
        // Every branch ends here, so invoke always returns Unit whatever the case.
        return Unit
    }
}
