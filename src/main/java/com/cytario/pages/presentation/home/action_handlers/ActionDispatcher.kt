/*
 * Runs one of many unrelated UI callbacks behind a single (Any?) -> Any? function: caseIndex,
 * fixed at construction, picks one of 29 numbered branches, and every other value falls to a last
 * branch. firstArg and secondArg hold the objects that branch captured, and invoke's argument is
 * the per-call value. Some branches read a DataResult and then either set a LooseState or
 * StickyState on a view model or return one. Others fill a Compose LazyListScope, build a Ktor
 * multipart form from two files, or register dialog or lifecycle state and return an object built
 * from it. The dispatcher keeps no state of its own between calls; each call reads the view
 * model's current uiState and derives a new model from it.
 */
package com.cytario.pages.presentation.home.action_handlers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import common.ItemContentLambda

import com.cytario.analytics.domain.model.MetrixEvents
import com.cytario.analytics.domain.repository.AnalyticsRepository
import com.cytario.core.domain.SecuritySettingMenuType
import com.cytario.core.domain.StateType
import com.cytario.core.domain.new_base.entity.Bit24ErrorKt
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.DataResultErrorType
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ProTradeMode
import com.cytario.core.ui.component.Bit24ProPagingListKt
import com.cytario.core.ui.component.ComponentComposableLambda
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.dual_investment.presentation.conslist.ConsListLambda
import com.cytario.orders.core.spotOrderDetailSheet.ScreenLambda
import com.cytario.pages.presentation.home.HomeViewModel
import com.cytario.pages.presentation.home.model.HomeUiAction
import com.cytario.pages.presentation.home.model.HomeUiModel
import com.cytario.pages.presentation.splash.`ComposableSingletons$UpdateDialogKt`
import com.cytario.pages.presentation.splash.`UpdateDialogKt$UpdateDialog$lambda$4$0$0$0$$inlined$items$default$1`
import com.cytario.pages.presentation.splash.`UpdateDialogKt$UpdateDialog$lambda$4$0$0$0$$inlined$items$default$3`
import com.cytario.pages.presentation.splash.`UpdateDialogKt$UpdateDialog$lambda$4$0$0$0$$inlined$items$default$4`
import com.cytario.price.presentation.market_chooser.MarketChooserUiModel
import com.cytario.price.presentation.market_chooser.MarketChooserViewModel
import com.cytario.price.presentation.prices.`ComposableSingletons$PricesScreenKt`
import com.cytario.price.presentation.prices.PricesEmptyState
import com.cytario.price.presentation.prices.PricesScreenClickAction
import com.cytario.price.presentation.prices.PricesScreenUiModel
import com.cytario.reminder.presentation.component.bottom_sheet.choose_market.ChooseMarketBottomSheetUiModel
import com.cytario.reminder.presentation.component.bottom_sheet.choose_market.ChooseMarketLazyListHandler
import com.cytario.reminder.presentation.component.bottom_sheet.reminder_list.`ComposableSingletons$ReminderListBottomSheetKt`
import com.cytario.reminder.presentation.component.bottom_sheet.reminder_list.ReminderListBottomSheetUiModel
import com.cytario.reminder.presentation.component.bottom_sheet.reminder_list.ReminderListContentLambda
import com.cytario.security.presentation.pages.activeSessions.AccountActivitiesContentLambda
import com.cytario.security.presentation.pages.activeSessions.AccountActivitiesPagingHandler
import com.cytario.security.presentation.pages.activeSessions.AccountActivitiesScreenUiModel
import com.cytario.security.presentation.pages.add_address.AddAddressLambda
import com.cytario.security.presentation.pages.address_list.AddressListModel
import com.cytario.security.presentation.pages.address_list.`ComposableSingletons$AddressListScreenKt`
import com.cytario.security.presentation.pages.advanced_security_settings.AdvancedSecuritySettingsAction
import com.cytario.security.presentation.pages.disable_sms_and_email_for_login.DisableSmsAndEmailForLoginViewModel
import com.cytario.security.presentation.pages.pin_code_dialog.PinCodeDialogAction
import com.cytario.security.presentation.pages.pin_code_dialog.`PinCodeDialogKt$PinCodeDialog$lambda$1$0$$inlined$onDispose$1`
import com.cytario.security.presentation.pages.pin_code_dialog.PinCodeDialogViewModel
import com.cytario.security.presentation.pages.update_email.UpdateEmailLambda
import com.cytario.security.presentation.util.AdvancedSecuritySettingType
import com.cytario.security.presentation.util.biometric.PinCodeProcessState
import com.cytario.services.club.domain.club.entities.ClubInfo
import com.cytario.services.club.domain.club.entities.ClubInformation
import com.cytario.services.club.domain.club.entities.ClubUtil
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitBank
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitCalculationDetail
import com.cytario.services.lite.otc.domain.entity.CoinDetails
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.services.sso.users.domain.entity.ResponseMessage
import com.cytario.spot_trade.core.TradeType
import com.cytario.spot_trade.makerTakerSheet.MarketTakerSheetUiAction
import com.cytario.spot_trade.makerTakerSheet.MarketTakerSheetUiModel
import com.cytario.spot_trade.makerTakerSheet.MarketTakerSheetViewModel
import com.cytario.support.chat.core.enum_.OnlineChatType
import com.cytario.ticket.presentation.chat.ChatUiAction
import com.cytario.ticket.presentation.chat.ChatUiModel
import com.cytario.ticket.presentation.chat.ChatViewModel
import com.cytario.ticket.presentation.main.TicketsUiAction
import com.cytario.ticket.presentation.main.TicketsViewModel
import com.cytario.trade.presentation.lite.buy_and_sell.`BuyAndSellScreenKt$BuyAndSellScreen$lambda$6$0$$inlined$onDispose$1`
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import com.cytario.trade.presentation.lite.buy_and_sell.LifecycleActionObserver
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_quote_coin.`SelectQuoteCoinBottomSheetKt$Content$lambda$0$0$$inlined$items$default$1`
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_quote_coin.`SelectQuoteCoinBottomSheetKt$Content$lambda$0$0$$inlined$items$default$3`
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_quote_coin.`SelectQuoteCoinBottomSheetKt$Content$lambda$0$0$$inlined$items$default$4`
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_quote_coin.SelectQuoteCoinBottomSheetUiModel
import com.cytario.trade.presentation.lite.order_details.OrderDetailsScreenUiActions
import com.cytario.trade.presentation.lite.order_details.OrderDetailsScreenViewModel
import com.cytario.trade.presentation.pro.ProTradeSharedUiAction
import com.cytario.trade.presentation.pro.ProTradeSharedViewModel
import com.cytario.user.presentation.profile.ProfileScreenUiActions
import com.cytario.user.presentation.profile.ProfileScreenUiModel
import com.cytario.user.presentation.profile.ProfileScreenViewModel
import com.cytario.util.common.FileUtilKt
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.CustomExtKt
import com.cytario.util.common.ext.FileExtKt
import com.cytario.wallet.presentation.deposit.cash.DepositCashScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.DepositCashScreenViewModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreenViewModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.AddDirectDebitContractScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.AddDirectDebitContractScreenViewModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.select_active_contract.`SelectActiveContractBottomSheetKt$Content$lambda$0$0$$inlined$items$default$1`
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.select_active_contract.`SelectActiveContractBottomSheetKt$Content$lambda$0$0$$inlined$items$default$3`
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.select_active_contract.`SelectActiveContractBottomSheetKt$Content$lambda$0$0$$inlined$items$default$4`
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.select_active_contract.SelectActiveContractBottomSheetUiModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.select_active_contract.SelectActiveContractLambda
import com.cytario.wallet.presentation.deposit.cash.direct_debit.contract_result.DirectDebitContractResultScreenUiActions
import com.cytario.wallet.presentation.deposit.cash.direct_debit.contract_result.DirectDebitContractResultScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.contract_result.DirectDebitContractResultScreenViewModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.`ManageDirectDebitContractsScreenKt$Content$lambda$0$0$0$$inlined$items$default$1`
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.`ManageDirectDebitContractsScreenKt$Content$lambda$0$0$0$$inlined$items$default$3`
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.`ManageDirectDebitContractsScreenKt$Content$lambda$0$0$0$$inlined$items$default$4`
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.ManageDirectDebitContractsScreenUiModel

import im.crisp.client.external.ChatActivity

import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.FormPart
import io.ktor.client.request.forms.InputProvider
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.append

import java.io.File

import kotlin.text.StringsKt

/**
 * Shared one-argument callback; [caseIndex] selects the behaviour and
 * [firstArg] / [secondArg] hold the values captured for that behaviour.
 */
class ActionDispatcher(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : (Any?) -> Any? {
    /**
     * Each branch casts firstArg, secondArg and value to the types it expects, so pairing a
     * caseIndex with the wrong objects fails with a ClassCastException only when the callback
     * runs, not at construction. The return value depends on the branch: most return Unit, case 0
     * returns null, and cases 4, 11, 14, 20, 24 and 28 return a state for the caller to apply.
     * Cases 12 and 18 return an object built from their captured arguments.
     */
    override operator fun invoke(value: Any?): Any? {
        // These locals are scratch space shared by all branches, and each branch uses only a few
        // of them. resultObject is reassigned freely; case 23 checks it for null and case 26 uses
        // it to carry the matched bank.
        var text = ""
        var index = 0
        var contractResultModel: DirectDebitContractResultScreenUiModel? = null
        var bank: DirectDebitBank? = null
        var addContractModel: AddDirectDebitContractScreenUiModel? = null
        var depositModel: DepositCashScreenUiModel? = null
        var nullableText: String? = null
        var marketModel: MarketChooserUiModel? = null
        var resultObject: Any? = null
        // flag starts at 1 and only case 24 clears it. There it decides whether the deposit tab
        // comes from the payment method or stays at the tab already selected.
        var flag = 1
        val unit = Unit

        when (caseIndex) {
            0 -> {
                // Merges a successful club information result into the ClubUtil state. When the
                // data asks for the modal and carries a birthday mission, it also opens the
                // birthday dialog on the home view model.
                val util = firstArg as ClubUtil
                val viewModel = secondArg as HomeViewModel
                // Only success results may reach this branch; any other DataResult subtype fails
                // this cast.
                val success = value as DataResult.Success<*>
                // The data may be null even on success. Then every display field falls back to
                // "--" and the mission becomes null.
                val info = success.data as ClubInformation?
                val current = util.state.value as ClubInfo
                val mission = info?.birthdayMission
                // This local collects the chance value and defaults to "--". In the copy below it
                // is stored as userChance, while the lottery code is stored as userScore.
                var userScore = "--"
                val lotteryCode = info?.userLotteryCode ?: "--"
                if (info != null) {
                    val chance = info.userChance
                    if (chance != null) {
                        userScore = chance
                    }
                }
                // ClubUtil's state is read and replaced as a whole copy, so fields not named here
                // keep their values. Example: userLotteryCode null and userChance "5" store
                // userScore "--" and userChance "5".
                util.setInfo(
                    current.copy(userScore = lotteryCode, userChance = userScore, birthdayMission = mission)
                )
                // The dialog needs both shouldShowModal and a non-null birthdayMission. If
                // shouldShowModal is true but there is no mission, nothing is shown and
                // SetBirthdayModalSeen is not sent.
                if (info != null && info.shouldShowModal) {
                    val birthday = info.birthdayMission
                    if (birthday != null) {
                        // If the home uiState is null, setUiModel receives null rather than a
                        // model with the dialog flag set.
                        val homeModel = viewModel.uiState().value as HomeUiModel?
                        viewModel.setUiModel(
                            homeModel?.copy(
                                showBirthdayDialog = true,
                                birthdayMission = birthday
                            )
                        )
                        // The modal is marked seen only in the path that just requested the
                        // dialog, and only after the model update.
                        viewModel.onAction(HomeUiAction.SetBirthdayModalSeen)
                    }
                }
                // Unlike the other branches, this one returns null instead of Unit.
                return null
            }

            1 -> {
                // Handles a tapped trend coin by logging an analytics event and requesting
                // navigation to the coin destination. A null CoinDetails does nothing, and the
                // branch still returns Unit.
                val repository = firstArg as AnalyticsRepository
                val viewModel = secondArg as HomeViewModel
                val info = (value as DataResult.Success<*>).data as CoinDetails?
                if (info != null) {
                    val symbol = info.symbol
                    // The analytics event falls back to "-" when the symbol is null. The route
                    // below falls back to the text local instead, so the two fallbacks differ.
                    val shortSymbol = CustomExtKt.orDefault(symbol, "-")
                    repository.logEvent(MetrixEvents.TrendCoinsClick(shortSymbol))
                    val routeText = symbol ?: text
                    val dest = NavRoutes.CoinDestination(routeText)
                    // Navigation is requested by setting a LooseState on the view model rather
                    // than by calling a NavController here.
                    viewModel.setState(LooseState.Navigation(dest, null, false, 126))
                }
                return unit
            }

            2 -> {
                // Builds the update dialog's lazy list from the captured list. Two fixed entries
                // from ComposableSingletons$UpdateDialogKt are always passed first, to scope.b and
                // LazyListScope.e. The item rows and a trailing block built from the captured
                // state are added only when the list has elements.
                val list = firstArg as List<*>
                val state = secondArg as MutableState<Dp>
                val scope = value as LazyListScope
                scope.b(`ComposableSingletons$UpdateDialogKt`.updateDialogLambda)
                LazyListScope.e(
                    scope,
                    null,
                    `ComposableSingletons$UpdateDialogKt`.secondaryDialogLambda,
                    3
                )
                // With an empty list, neither the item rows nor the trailing block are added, so
                // only the two fixed entries remain.
                if (!list.isEmpty()) {
                    val itemType = `UpdateDialogKt$UpdateDialog$lambda$4$0$0$0$$inlined$items$default$1`.INSTANCE
                    val size = list.size
                    // The item count, the content type lambda and the item content lambda all come
                    // from the same list object, so the rows and the data they read stay in step.
                    val contentType = `UpdateDialogKt$UpdateDialog$lambda$4$0$0$0$$inlined$items$default$3`(
                        itemType,
                        list
                    )
                    val itemContent = `UpdateDialogKt$UpdateDialog$lambda$4$0$0$0$$inlined$items$default$4`(list)
                    scope.items(
                        count = size,
                        key = null,
                        contentType = contentType,
                        itemContent = ComposableLambdaImpl(itemContent, true, 802480018)
                    )
                    // The trailing block is given the same MutableState<Dp> that this dispatcher
                    // captured as secondArg.
                    val block = com.cytario.pages.presentation.splash.DepositTypeFilterLambda(
                        state,
                        0
                    )
                    LazyListScope.e(
                        scope,
                        null,
                        ComposableLambdaImpl(block, true, 738831090),
                        3
                    )
                }
                return unit
            }

            3 -> {
                // Stores a measured size's height in dp. The IntSize pixel height is converted
                // with the captured Density; for example, 300 px at density 2.0 gives Dp(150).
                val density = firstArg as Density
                val state = secondArg as MutableState<Dp>
                val height = density.run { (value as IntSize).height.toDp().value }
                // The state is written on every call, so readers always see the most recent
                // measured height.
                state.value = Dp(height)
                return unit
            }

            4 -> {
                // Merges a loaded page of markets into the MarketChooserViewModel paging state. It
                // returns a StickyState.Success with the derived model for the caller to apply and
                // does not set the state itself.
                val viewModel = firstArg as MarketChooserViewModel
                val symbolArg = secondArg as String
                val success = value as DataResult.Success<*>
                val pagination = success.data as Pagination<*>?
                val items = pagination?.results
                val result: StickyState<*>
                if (items != null && !items.isEmpty()) {
                    val currentModel = viewModel.uiState().value as MarketChooserUiModel?
                    if (currentModel != null) {
                        val currentPaging = currentModel.pagingState
                        if (currentPaging != null) {
                            val pagingItems = currentPaging.items
                            // The new results are appended in place to the list held by the
                            // current paging state, before any copy is made. When the model, its
                            // paging state or its items list is null, the results are kept
                            // nowhere.
                            pagingItems?.addAll(items)
                        }
                    }
                    val lastPagination = success.data as Pagination<*>?
                    val total = ConversionUtil.toIntOrZero(lastPagination?.lastPage)
                    val pageModel = viewModel.uiState().value as MarketChooserUiModel?
                    val page = pageModel?.pagingState?.nextKey ?: 1
                    val nextPage = page + 1
                    val latestModel = viewModel.uiState().value as MarketChooserUiModel?
                    if (latestModel != null) {
                        val stateModel = viewModel.uiState().value as MarketChooserUiModel?
                        val latestPaging = stateModel?.pagingState
                        // endReached compares the page just loaded against lastPage. With no
                        // paging state, page defaults to 1 and nextKey becomes 2.
                        // With lastPage 3 and page 3, endReached is true and nextKey is 4.
                        val state = if (latestPaging != null) {
                            latestPaging.copy(
                                isEmpty = false,
                                isError = false,
                                endReached = page >= total,
                                isLoading = false,
                                nextKey = nextPage
                            )
                        } else {
                            // Without an existing paging state, a default PagingState() is used,
                            // and the computed endReached and nextKey are dropped.
                            PagingState()
                        }
                        marketModel = latestModel.copy(pagingState = state)
                        resultObject = marketModel
                    }
                    // If the model itself was null, marketModel stays null and the returned
                    // Success carries null.
                    result = StickyState.Success(marketModel)
                } else {
                    // An empty or missing page appends nothing. It only clears isEmpty and sets
                    // isError when symbolArg is exactly "1"; endReached, isLoading and nextKey
                    // keep their previous values.
                    val currentModel = viewModel.uiState().value as MarketChooserUiModel?
                    if (currentModel != null) {
                        val stateModel = viewModel.uiState().value as MarketChooserUiModel?
                        val currentPaging = stateModel?.pagingState
                        val state = if (currentPaging != null) {
                            currentPaging.copy(isEmpty = false, isError = symbolArg == "1")
                        } else {
                            PagingState()
                        }
                        marketModel = currentModel.copy(pagingState = state)
                        resultObject = marketModel
                    }
                    result = StickyState.Success(marketModel)
                }
                return result
            }

            5 -> {
                // Fills the prices list by passing these to addPagingItems: the model's paging
                // state, a PricesScreenClickAction built from the callback, a row from
                // ItemContentLambda 19, a fixed composable and an empty-state composable. It then
                // passes one more fixed composable to LazyListScope.e after the paging call.
                val uiModel = firstArg as PricesScreenUiModel
                val function = secondArg as (Any?) -> Unit
                val scope = value as LazyListScope
                val pagingState = uiModel.pagingState
                val header = PricesScreenClickAction(function, 0)
                val listItem = ItemContentLambda(19, uiModel, function)
                val itemImpl = ComposableLambdaImpl(listItem, true, -861481947)
                val empty = PricesEmptyState(uiModel)
                val emptyImpl = ComposableLambdaImpl(empty, true, 520792972)
                // The arguments are positional. Which slots are null, the boolean and the trailing
                // integer differ between the branches that call addPagingItems, so each branch's
                // argument list has to be kept exactly as written.
                Bit24ProPagingListKt.addPagingItems(
                    scope,
                    pagingState,
                    header,
                    itemImpl,
                    null,
                    null,
                    null,
                    `ComposableSingletons$PricesScreenKt`.secondComposable,
                    emptyImpl,
                    false,
                    56
                )
                // This call comes after addPagingItems, so its composable is registered after the
                // paging entries.
                LazyListScope.e(
                    scope,
                    null,
                    `ComposableSingletons$PricesScreenKt`.thirdComposable,
                    3
                )
                return unit
            }

            6 -> {
                // Fills the choose-market bottom sheet with paging entries only. It passes the
                // model's paging state, a ChooseMarketLazyListHandler over the callback and rows
                // from ItemContentLambda 20, and adds no fixed composables before or after.
                val uiModel = firstArg as ChooseMarketBottomSheetUiModel
                val function = secondArg as (Any?) -> Unit
                val scope = value as LazyListScope
                val pagingState = uiModel.pagingState
                val handler = ChooseMarketLazyListHandler(function, 2)
                val listItem = ItemContentLambda(20, uiModel, function)
                Bit24ProPagingListKt.addPagingItems(
                    scope,
                    pagingState,
                    handler,
                    ComposableLambdaImpl(listItem, true, -1832496907),
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    248
                )
                return unit
            }

            7 -> {
                // Builds the reminder list sheet by passing four composables to LazyListScope.e in
                // a fixed order. The order is: ReminderListContentLambda with 0, a fixed
                // composable, ReminderListContentLambda with 1, then a second fixed composable.
                val uiModel = firstArg as ReminderListBottomSheetUiModel
                val function = secondArg as (Any?) -> Unit
                val scope = value as LazyListScope
                val first = ReminderListContentLambda(uiModel, function, 0)
                LazyListScope.e(
                    scope,
                    null,
                    ComposableLambdaImpl(first, true, 807953693),
                    3
                )
                LazyListScope.e(
                    scope,
                    null,
                    `ComposableSingletons$ReminderListBottomSheetKt`.contentLambda,
                    3
                )
                val second = ReminderListContentLambda(uiModel, function, 1)
                LazyListScope.e(
                    scope,
                    null,
                    ComposableLambdaImpl(second, true, 1332206165),
                    3
                )
                LazyListScope.e(
                    scope,
                    null,
                    `ComposableSingletons$ReminderListBottomSheetKt`.contentLambda2,
                    3
                )
                return unit
            }

            8 -> {
                // Fills the account activities list with paging entries only. Its handler is bound
                // to the callback, while AccountActivitiesContentLambda captures the ui model but
                // not the callback.
                val uiModel = firstArg as AccountActivitiesScreenUiModel
                val function = secondArg as (Any?) -> Unit
                val scope = value as LazyListScope
                val pagingState = uiModel.pagingState
                val action = AccountActivitiesPagingHandler(function, 2)
                val content = AccountActivitiesContentLambda(uiModel, 1)
                Bit24ProPagingListKt.addPagingItems(
                    scope,
                    pagingState,
                    action,
                    ComposableLambdaImpl(content, true, 1263751114),
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    504
                )
                return unit
            }

            9 -> {
                // Builds the address list in three steps. First a ComponentComposableLambda entry
                // goes to LazyListScope.e. Then addPagingItems receives AddAddressLambda,
                // ConsListLambda and ScreenLambda, all bound to the callback. Last, a fixed
                // composable is passed to LazyListScope.e.
                val uiModel = firstArg as AddressListModel
                val function = secondArg as (Any?) -> Unit
                val scope = value as LazyListScope
                val content = ComponentComposableLambda(28, uiModel, function)
                LazyListScope.e(
                    scope,
                    null,
                    ComposableLambdaImpl(content, true, 642657611),
                    3
                )
                val pagingState = uiModel.pagingState
                val handler = AddAddressLambda(9, function)
                val empty = ConsListLambda(8, function)
                val emptyImpl = ComposableLambdaImpl(empty, true, -1750696775)
                val sheet = ScreenLambda(15, uiModel, function)
                Bit24ProPagingListKt.addPagingItems(
                    scope,
                    pagingState,
                    handler,
                    emptyImpl,
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdaImpl(sheet, true, -695032920),
                    false,
                    120
                )
                LazyListScope.e(
                    scope,
                    null,
                    `ComposableSingletons$AddressListScreenKt`.lambda,
                    3
                )
                return unit
            }

            10 -> {
                // Forwards a menu tap as OnMenuItemClicked with the captured setting type. value
                // is ignored, so every call sends the same action.
                val function = firstArg as (Any?) -> Unit
                val type = secondArg as AdvancedSecuritySettingType
                function.invoke(AdvancedSecuritySettingsAction.OnMenuItemClicked(type))
                return unit
            }

            11 -> {
                // Handles a successful disable request. It shows the server message if there is
                // one, updates the user's security state for the Sms key to false, and returns a
                // navigation state.
                val viewModel = firstArg as DisableSmsAndEmailForLoginViewModel
                val type = secondArg as StateType
                val success = value as DataResult.Success<*>
                // The message is shown only when both the ResponseMessage and its text are
                // non-null; a missing message skips only this step.
                val message = success.data as ResponseMessage?
                if (message != null) {
                    val messageText = message.message
                    if (messageText != null) {
                        viewModel.setState(
                            LooseState.ShowMessage(false, null, messageText, null, null, null, null, 234)
                        )
                    }
                }
                // This update runs whether or not a message was shown. It passes the captured
                // StateType along with the Sms key and false.
                UserUtil.updateSecurityState(
                    viewModel.userUtil,
                    type,
                    SecuritySettingMenuType.Sms.key,
                    false
                )
                val destination = NavRoutes.SecuritySettings.SecuritySettingsDestination
                val route = NavRoutes.Profile.ProfileNavigationRoute
                // The navigation is returned rather than set on the view model, unlike the message
                // above, so the caller decides when to apply it.
                return LooseState.Navigation(destination, route, false, 124)
            }

            12 -> {
                // Pushes the captured PinCodeProcessState into the dialog view model and returns
                // an object built around that view model. value is ignored.
                val viewModel = firstArg as PinCodeDialogViewModel
                val state = secondArg as PinCodeProcessState
                viewModel.onAction(PinCodeDialogAction.SetProcessState(state))
                return `PinCodeDialogKt$PinCodeDialog$lambda$1$0$$inlined$onDispose$1`(viewModel)
            }

            13 -> {
                // Fills a Ktor multipart form from two files. It first appends two FormParts named
                // after each file's name, with values from appendJpegExtension. It then appends
                // binary parts named "front" and "back" that stream the files' contents.
                val file = firstArg as File
                val file1 = secondArg as File
                val builder = value as FormBuilder
                val name = file.name
                val frontValue = FileExtKt.appendJpegExtension(file)
                val part = FormPart(name, frontValue)
                builder.append(part)
                val name1 = file1.name
                val backValue = FileExtKt.appendJpegExtension(file1)
                val part1 = FormPart(name1, backValue)
                builder.append(part1)
                // The length each InputProvider declares comes from file.length() at the time the
                // form is built.
                val length = file.length()
                val provider = InputProvider(
                    length,
                    com.cytario.services.kyc.smart.data.remote.networking.api.BufferedFileStreamSupplier(
                        file,
                        0
                    )
                )
                // Each binary part gets its own HeadersBuilder. Both parts use the same
                // contentType value and a Content-Disposition that names the file through
                // appendJpegExtension.
                val builder1 = HeadersBuilder()
                val contentType = ContentType.MultiPart.a
                builder1.append("Content-Type", contentType)
                builder1.append("Content-Disposition", "filename=" + FileExtKt.appendJpegExtension(file))
                // The part names are fixed, so the first captured file always becomes "front" and
                // the second "back"; swapping firstArg and secondArg swaps the images.
                builder.append("front", provider, builder1.build())
                val length1 = file1.length()
                val provider1 = InputProvider(
                    length1,
                    com.cytario.services.kyc.smart.data.remote.networking.api.BufferedFileStreamSupplier(
                        file1,
                        1
                    )
                )
                val builder2 = HeadersBuilder()
                builder2.append("Content-Type", contentType)
                builder2.append("Content-Disposition", "filename=" + FileExtKt.appendJpegExtension(file1))
                builder.append("back", provider1, builder2.build())
                return unit
            }

            14 -> {
                // Turns a failed request into a StickyState.Error that carries the current sheet
                // model, the error message and the captured action. The state is returned, not
                // set.
                val viewModel = firstArg as MarketTakerSheetViewModel
                val action = secondArg as MarketTakerSheetUiAction
                val error = value as DataResult.Error<*>
                val message = error.message
                val uiModel = viewModel.uiState().value as MarketTakerSheetUiModel?
                return StickyState.Error(uiModel, message, null, action, null, 20)
            }

            15 -> {
                // Handles an image Uri for the chat screen. A null Uri does nothing. Otherwise the
                // content is copied to a temp file, and OnImageSelected is sent with the Uri, the
                // file and a text derived from the display name.
                val context = firstArg as Context
                val viewModel = secondArg as ChatViewModel
                val uri = value as Uri?
                if (uri != null) {
                    val file = FileUtilKt.copyUriToTempFile(context, uri, UpdateEmailLambda(10))
                    val displayName = FileUtilKt.getDisplayName(context, uri)
                    // When the display name is unavailable, OnImageSelected receives null as its
                    // third argument.
                    if (displayName != null) {
                        nullableText = StringsKt.d0('.', displayName, "")
                        resultObject = nullableText
                    }
                    viewModel.onAction(ChatUiAction.OnImageSelected(uri, file, nullableText))
                }
                return unit
            }

            16 -> {
                // Handles a successful ticket rating in chat. It shows the server message when
                // present, then always dismisses the rating dialog, even when there is no message.
                val viewModel = firstArg as ChatViewModel
                val action = secondArg as ChatUiAction
                val success = value as DataResult.Success<*>
                val message = success.message
                if (message != null) {
                    // The message state carries both the current chat ui model and the captured
                    // action.
                    val uiModel = viewModel.uiState().value as ChatUiModel?
                    viewModel.setState(
                        LooseState.ShowMessage(false, null, message, null, action, null, uiModel, 106)
                    )
                }
                viewModel.onAction(ChatUiAction.OnDismissTicketRatingDialog)
                return unit
            }

            17 -> {
                // Same flow as the chat rating branch, but for the tickets list. The message state
                // carries the captured action and no ui model.
                val viewModel = firstArg as TicketsViewModel
                val action = secondArg as TicketsUiAction
                val success = value as DataResult.Success<*>
                val message = success.message
                if (message != null) {
                    viewModel.setState(
                        LooseState.ShowMessage(false, null, message, null, action, null, null, 235)
                    )
                }
                viewModel.onAction(TicketsUiAction.DismissRateDialog)
                return unit
            }

            18 -> {
                // Attaches a LifecycleActionObserver for the buy and sell view model through
                // owner.lifecycle.a. It returns an object built from the same owner and observer;
                // value is ignored.
                val owner = firstArg as LifecycleOwner
                val viewModel = secondArg as BuyAndSellScreenViewModel
                val observer = LifecycleActionObserver(viewModel)
                owner.lifecycle.a(observer)
                return `BuyAndSellScreenKt$BuyAndSellScreen$lambda$6$0$$inlined$onDispose$1`(owner, observer)
            }

            19 -> {
                // Adds one row per quote coin through items. The count, content type and row
                // content all read uiModel.quoteCoinList, and each row also receives the callback
                // and the model.
                val uiModel = firstArg as SelectQuoteCoinBottomSheetUiModel
                val function = secondArg as (Any?) -> Unit
                val scope = value as LazyListScope
                val coinList = uiModel.quoteCoinList
                val itemType = `SelectQuoteCoinBottomSheetKt$Content$lambda$0$0$$inlined$items$default$1`.INSTANCE
                val size = coinList.size
                val contentType = `SelectQuoteCoinBottomSheetKt$Content$lambda$0$0$$inlined$items$default$3`(
                    itemType,
                    coinList
                )
                val itemContent = `SelectQuoteCoinBottomSheetKt$Content$lambda$0$0$$inlined$items$default$4`(
                    coinList,
                    function,
                    uiModel
                )
                scope.items(
                    count = size,
                    key = null,
                    contentType = contentType,
                    itemContent = ComposableLambdaImpl(itemContent, true, 802480018)
                )
                return unit
            }

            20 -> {
                // Turns a list of errors into a StickyState.Error for order details. A null result
                // from joinAllReasons becomes an empty message, and the raw list is kept in the
                // state as well.
                val viewModel = firstArg as OrderDetailsScreenViewModel
                val actions = secondArg as OrderDetailsScreenUiActions
                val list = value as List<*>
                val uiModel = viewModel.uiState().value
                val reasons = Bit24ErrorKt.joinAllReasons(list)
                val message = reasons ?: ""
                return StickyState.Error(uiModel, message, list, actions, null, 16)
            }

            21 -> {
                // Switches on the TradeType's ordinal, so reordering that enum's entries changes
                // which branch runs.
                val viewModel = firstArg as ProTradeSharedViewModel
                val controller = secondArg as NavHostController
                val type = value as TradeType
                // Ordinal 0 sets Spot mode and 1 sets Margin mode. Ordinal 2 changes no mode and
                // navigates to NavRoutes.Bots.BotsMainNav through NavController.g. Any other
                // ordinal throws NoWhenBranchMatchedException.
                when (type.ordinal) {
                    0 -> {
                        val mode = ProTradeMode.Spot
                        viewModel.onAction(ProTradeSharedUiAction.SetMode(mode))
                    }

                    1 -> {
                        val mode = ProTradeMode.Margin
                        viewModel.onAction(ProTradeSharedUiAction.SetMode(mode))
                    }

                    2 -> NavController.g(
                        controller,
                        NavRoutes.Bots.BotsMainNav(null),
                        null,
                        6
                    )

                    else -> throw NoWhenBranchMatchedException()
                }
                return unit
            }

            22 -> {
                val function = firstArg as (Any?) -> Unit
                // Handles the support chat choice on the profile screen; the activity may be null.
                val activity = secondArg as Activity?
                val type = value as OnlineChatType
                // The support sheet is hidden before the choice is examined. It is therefore
                // hidden even when the activity is null, or when an unknown ordinal makes the
                // branch throw.
                function.invoke(ProfileScreenUiActions.HideSupportSheet)
                when (type.ordinal) {
                    0 -> {
                        // Ordinal 0 starts the Crisp ChatActivity only when an Activity was
                        // captured. A null activity does nothing further.
                        if (activity != null) {
                            activity.startActivity(
                                Intent(activity, ChatActivity::class.java)
                            )
                        }
                    }

                    1 -> {
                        // Ordinal 1 starts no activity itself; it forwards OnOnlineChatClicked
                        // through the same callback.
                        function.invoke(ProfileScreenUiActions.OnOnlineChatClicked)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return unit
            }

            23 -> {
                // Publishes a profile error state directly on the view model. The state is built
                // from the current model, the error's message and the captured actions.
                val viewModel = firstArg as ProfileScreenViewModel
                val actions = secondArg as ProfileScreenUiActions
                val error = value as DataResult.Error<*>?
                val uiModel: ProfileScreenUiModel = viewModel.currentUiModel()
                if (error != null) {
                    nullableText = error.message
                    resultObject = nullableText
                }
                // resultObject stays null both when no error was passed and when the error's
                // message is null. In either case the message becomes an empty string.
                val message = if (resultObject == null) "" else nullableText
                viewModel.setState(StickyState.Error(uiModel, message, null, actions, null, 20))
                return unit
            }

            24 -> {
                // Rebuilds the cash deposit model from the view model's latest deposit status and
                // asset detail and chooses which deposit tab to show. The result is returned as a
                // StickyState.Success.
                val viewModel = firstArg as DepositCashScreenViewModel
                val uiModel = secondArg as DepositCashScreenUiModel
                val depositStatus = viewModel.depositStatusHolder.current as CashDepositStatus?
                val assetDetail = viewModel.assetDetailHolder.current as AssetDetails?
                val method = depositStatus?.paymentMethod
                var tabIndex = 0
                // Payment methods map to tab indexes: online_gateway 0, pay_id 1, card_to_card 2
                // and direct_debit 3. A null or unlisted method leaves index 0.
                if (method != null) {
                    when (method) {
                        "online_gateway" -> {
                            tabIndex = 0
                        }

                        "pay_id" -> {
                            tabIndex = 1
                        }

                        "direct_debit" -> {
                            tabIndex = 3
                        }

                        "card_to_card" -> {
                            tabIndex = 2
                        }
                    }
                }
                val cardListModel = viewModel.uiState().value as DepositCashScreenUiModel?
                if (cardListModel == null || !cardListModel.showCardList) {
                    flag = 0
                }
                val indexModel = viewModel.uiState().value as DepositCashScreenUiModel?
                if (indexModel != null) {
                    index = indexModel.selectedTabIndex
                }
                val currentModel = viewModel.uiState().value as DepositCashScreenUiModel?
                if (currentModel != null) {
                    // Example: direct_debit with showCardList true gives selectedTabIndex 3 and
                    // tabs[3]; with showCardList false and selectedTabIndex 1, it gives 1 and
                    // tabs[1]. The tabs list comes from the captured uiModel, not the current one,
                    // and must have an entry at the chosen index.
                    val selectedIndex = if (flag != 0) tabIndex else index
                    depositModel = currentModel.copy(
                        cashDepositType = uiModel.tabs[if (flag != 0) tabIndex else index],
                        selectedTabIndex = selectedIndex,
                        depositStatus = depositStatus,
                        irtAssetDetail = assetDetail
                    )
                    resultObject = depositModel
                }
                // If the current model is null, the returned Success carries null.
                return StickyState.Success(depositModel)
            }

            25 -> {
                // When the calculation result has data and the captured model has a selected
                // contract, this requests navigation to the calculation detail bottom sheet. The
                // price and contract come from the uiModel captured at construction, not from the
                // current uiState.
                val uiModel = firstArg as DepositDirectDebitScreenUiModel
                val viewModel = secondArg as DepositDirectDebitScreenViewModel
                val detail = (value as DataResult.Success<*>).data as DirectDebitCalculationDetail?
                if (detail != null) {
                    val contract = uiModel.selectedContract
                    if (contract != null) {
                        val price = uiModel.requestedPrice
                        val route = NavRoutes.Wallet.CalculateDirectDebitDetailBottomSheetRoute(
                            price,
                            detail,
                            contract
                        )
                        viewModel.setState(LooseState.Navigation(route, null, false, 126))
                    }
                }
                return unit
            }

            26 -> {
                // When the route carries an existing contract, this preselects the bank whose
                // bankId equals the contract bank's bankId. Without a contract the state is left
                // untouched.
                val route = firstArg as NavRoutes.Wallet.AddDirectDebitContractScreenRoute
                val viewModel = secondArg as AddDirectDebitContractScreenViewModel
                if (route.contract != null) {
                    val currentModel = viewModel.uiState().value as AddDirectDebitContractScreenUiModel?
                    if (currentModel != null) {
                        val banksModel = viewModel.uiState().value as AddDirectDebitContractScreenUiModel?
                        if (banksModel != null) {
                            val banks = banksModel.banks
                            if (banks != null) {
                                // The break keeps the first match. If no bank matches,
                                // resultObject is still null, because nothing earlier in this
                                // branch sets it, so bank becomes null; a null banks list also
                                // leaves bank null.
                                for (item in banks) {
                                    val bankId = (item as DirectDebitBank).bankId
                                    val contract = route.contract
                                    val contractBank = contract?.bank
                                    val bankText = contractBank?.bankId
                                    if (bankId == bankText) {
                                        resultObject = item
                                        break
                                    }
                                }
                                bank = resultObject as DirectDebitBank?
                                resultObject = bank
                            }
                        }
                        addContractModel = currentModel.copy(bank = bank)
                        resultObject = addContractModel
                    }
                    // setState runs even when the current model is null, and then receives a
                    // Success holding null.
                    viewModel.setState(StickyState.Success(addContractModel))
                }
                return unit
            }

            27 -> {
                // Builds the active contract picker. A header from SelectActiveContractLambda goes
                // to LazyListScope.e, then one row per contract is added through items, each row
                // bound to the callback.
                val uiModel = firstArg as SelectActiveContractBottomSheetUiModel
                val function = secondArg as (Any?) -> Unit
                val scope = value as LazyListScope
                val header = SelectActiveContractLambda(function, 1)
                LazyListScope.e(
                    scope,
                    null,
                    ComposableLambdaImpl(header, true, 955943698),
                    3
                )
                val list = uiModel.contractList
                val itemType = `SelectActiveContractBottomSheetKt$Content$lambda$0$0$$inlined$items$default$1`.INSTANCE
                val size = list.size
                val contentType = `SelectActiveContractBottomSheetKt$Content$lambda$0$0$$inlined$items$default$3`(
                    itemType,
                    list
                )
                val itemContent = `SelectActiveContractBottomSheetKt$Content$lambda$0$0$$inlined$items$default$4`(
                    list,
                    function
                )
                scope.items(
                    count = size,
                    key = null,
                    contentType = contentType,
                    itemContent = ComposableLambdaImpl(itemContent, true, 802480018)
                )
                return unit
            }

            28 -> {
                // Maps a failed contract result request to a returned state. NETWORK_GENERIC_ERROR
                // becomes a Success, and any other error type becomes an Error carrying its
                // message and the captured actions.
                val viewModel = firstArg as DirectDebitContractResultScreenViewModel
                val actions = secondArg as DirectDebitContractResultScreenUiActions
                val error = value as DataResult.Error<*>
                val state: StickyState<*>
                if (error.type == DataResultErrorType.NETWORK_GENERIC_ERROR) {
                    val currentModel = viewModel.uiState().value as DirectDebitContractResultScreenUiModel?
                    if (currentModel != null) {
                        val bankName = currentModel.bankName
                        val contractPeriod = currentModel.contractPeriod
                        // A new model is built rather than copied, so it keeps only bankName and
                        // contractPeriod and sets false for the third field.
                        contractResultModel = DirectDebitContractResultScreenUiModel(
                            bankName,
                            contractPeriod,
                            false
                        )
                        resultObject = contractResultModel
                    }
                    // With a null current model, this Success holds null.
                    state = StickyState.Success(contractResultModel)
                } else {
                    val currentModel = viewModel.uiState().value
                    val message = error.message
                    state = StickyState.Error(currentModel, message, null, actions, null, 20)
                }
                return state
            }

            else -> {
                // Every caseIndex not matched above lands here, including negative values and
                // values above 28. It builds the manage contracts list, adding one row per
                // contract with the model and callback.
                val uiModel = firstArg as ManageDirectDebitContractsScreenUiModel
                val function = secondArg as (Any?) -> Unit
                val scope = value as LazyListScope
                val list = uiModel.contractList
                val itemType = `ManageDirectDebitContractsScreenKt$Content$lambda$0$0$0$$inlined$items$default$1`.INSTANCE
                val size = list.size
                val contentType = `ManageDirectDebitContractsScreenKt$Content$lambda$0$0$0$$inlined$items$default$3`(
                    itemType,
                    list
                )
                val itemContent = `ManageDirectDebitContractsScreenKt$Content$lambda$0$0$0$$inlined$items$default$4`(
                    list,
                    uiModel,
                    function
                )
                scope.items(
                    count = size,
                    key = null,
                    contentType = contentType,
                    itemContent = ComposableLambdaImpl(itemContent, true, 802480018)
                )
                return unit
            }
        }
    }
}
