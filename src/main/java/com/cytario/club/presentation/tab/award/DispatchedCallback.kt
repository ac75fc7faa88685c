/*
 * Provides one zero-argument callback class that UI code can use in place of many small lambdas,
 * choosing one of 30 behaviours by an integer branch number. Each instance holds a receiver and an
 * argument, usually a view model or model plus a callback or value. invoke casts both to the types
 * that branch expects and then either forwards an action, builds a new StickyState.Success, or
 * computes a value. Callers must pair each branch number with matching receiver and argument
 * types, because any mismatch only fails at the cast when invoke runs.
 */
package com.cytario.club.presentation.tab.award

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState
import com.aminography.primecalendar.persian.PersianCalendar
import com.cytario.club.presentation.core.ClubTab
import com.cytario.club.presentation.tab.award.core.PrizeDialogType
import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab
import com.cytario.club.presentation.tab.history.tabs.prizeHistory.PrizeHistoryTabUiActions
import com.cytario.club.presentation.tab.history.tabs.prizeHistory.PrizeHistoryTabViewModel
import com.cytario.club.presentation.tab.mission.MissionTabResultHandler
import com.cytario.club.presentation.tab.mission.core.TimedMissionData
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserUiAction
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserViewModel
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.pieChart.ChartData
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.dual_investment.core.bottomSheet.InvestmentCoinsBottomSheetViewModel
import com.cytario.dual_investment.presentation.conslist.CoinsListModel
import com.cytario.dual_investment.presentation.conslist.CoinsListUiAction
import com.cytario.dual_investment.presentation.conslist.CoinsListViewModel
import com.cytario.dual_investment.presentation.investmentCalculator.InvestmentCalculatorAction
import com.cytario.dual_investment.presentation.investmentCalculator.InvestmentCalculatorModel
import com.cytario.dual_investment.presentation.termsAndAprs.TermsModel
import com.cytario.dual_investment.presentation.termsAndAprs.TermsUiAction
import com.cytario.gift_card.presentation.create_gift_card.model.GiftCardType
import com.cytario.invite_friends.presentation.InviteFriendsScreenUiAction
import com.cytario.invite_friends.presentation.InviteFriendsScreenUiModel
import com.cytario.invite_friends.presentation.inviteDetails.InviteDetailsScreenUiActions
import com.cytario.invite_friends.presentation.inviteDetails.InviteDetailsScreenViewModel
import com.cytario.invite_friends.presentation.inviteDetails.InviteDetailsTab
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab.MyInviteCodesTabUiActions
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab.MyInviteCodesViewModel
import com.cytario.margin.core.model.EditTpSlType
import com.cytario.margin.core.model.LimitsDataModel
import com.cytario.margin.core.profitLossSheet.ProfitLossSheetUiModel
import com.cytario.margin.presentation.leverageChooserSheet.LeverageChooserUiModel
import com.cytario.multi_wallet.presentation.tabs.investment.InvestmentWalletUiAction
import com.cytario.multi_wallet.presentation.tabs.investment.InvestmentWalletViewModel
import com.cytario.services.club.domain.club.entities.ClubMission
import com.cytario.services.club.domain.club.entities.MissionCategory
import com.cytario.services.club.domain.club.entities.Prize
import com.cytario.services.club.domain.club.entities.PrizeHistoryType
import com.cytario.services.dual_investment.domain.entity.Apr
import com.cytario.services.dual_investment.domain.entity.DetailedInvestment
import com.cytario.services.pro.assets.domain.entity.asset.AssetScattering
import com.cytario.services.sso.users.domain.entity.referral.ReferralItem
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isNotEmptyList
import com.cytario.util.common.ext.parseBigDecimal
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.toPersistentList

/**
 * Shared callback whose behaviour is selected by [branch], acting on [receiver] and [argument].
 */
class DispatchedCallback(val branch: Int, val receiver: Any?, val argument: Any?) : () -> Any? {
    /**
     * Lets callers pass a function-typed callback. It is stored as the plain argument, and the
     * cast to Any? makes the call go to the primary constructor instead of back to this one.
     */
    constructor(branch: Int, receiver: Any?, callback: Function1<*, *>) : this(branch, receiver, callback as Any?)

    /**
     * The result type depends on the branch: Unit for action forwarding, a StickyState.Success for
     * state updates, or a computed list, chart item, limits model or price string. Casts to
     * function types check only the arity at runtime, so a wrong parameter type fails later,
     * inside the call.
     */
    override fun invoke(): Any? =
        when (branch) {
            // Dismisses the prize dialog before navigating, so the dialog is already gone when the
            // Missions tab opens.
            0 -> {
                (receiver as AwardTabViewModel).onAction(AwardTabUiActions.OnDismissPrizeDialog)
                (argument as (ClubTab.Missions) -> Unit).invoke(ClubTab.Missions)
                Unit
            }
            // Takes the prize to claim from the ActivePrizeWaring dialog that is currently shown.
            1 -> {
                (receiver as AwardTabViewModel).onAction(AwardTabUiActions.OnGetPrize(((argument as PrizeDialogType.ActivePrizeWaring).selectedPrize)))
                Unit
            }
            2 -> {
                (argument as (PrizeHistoryType) -> Unit).invoke((receiver as PrizeHistoryType))
                Unit
            }
            3 -> {
                (argument as (ScoreHistoryTab) -> Unit).invoke((receiver as ScoreHistoryTab))
                Unit
            }
            4 -> {
                (receiver as PrizeHistoryTabViewModel).onAction(PrizeHistoryTabUiActions.OnPrizeClicked((argument as Prize)))
                Unit
            }
            // Branches 5 to 7 all feed the same mission result handler: a category, the mission
            // inside timed-mission data, or a mission directly.
            5 -> {
                (receiver as MissionTabResultHandler).invoke((argument as MissionCategory))
                Unit
            }
            6 -> {
                (receiver as MissionTabResultHandler).invoke(((argument as TimedMissionData).mission))
                Unit
            }
            7 -> {
                (receiver as MissionTabResultHandler).invoke((argument as ClubMission))
                Unit
            }
            8 -> {
                val viewModel = argument as CoinsPairChooserViewModel
                // In search mode the paging starts over with only isLoading set. Otherwise the
                // existing paging is kept but marked loading, with its empty and error flags
                // cleared. A missing model or paging state falls back to a default PagingState().
                val pagingState = if ((receiver as CoinsPairChooserUiAction.LoadMarkets).inSearchMode) PagingState(isLoading = true) else viewModel.uiState.uiModel?.pagingState?.copy(isLoading = true, isEmpty = false, isError = false) ?: PagingState()
                // When uiModel is null, this wraps null in Success rather than creating a model.
                StickyState.Success(viewModel.uiState.uiModel?.copy(pagingState = pagingState))
            }
            9 -> {
                val today = receiver as PersianCalendar
                // Holds the date the user is currently picking; its value is read on every invoke,
                // so the result follows the latest selection.
                val selectedDate = argument as MutableState<PersianCalendar>
                // Same year and month as today: only the days up to today
                if (selectedDate.value.c == today.c && selectedDate.value.d == today.d) {
                    (1..today.e).toList().toPersistentList()
                } else {
                    (1..selectedDate.value.i()).toList().toPersistentList()
                }
            }
            // The optional receiver callback runs first, then the app's own details page in system
            // settings is opened, addressed by a package URI built from this context's package
            // name.
            10 -> {
                (receiver as (() -> Unit)?)?.invoke()
                (argument as Context).run {
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", packageName, null)
                        )
                    )
                }
            }
            11 -> {
                val timerState = receiver as TimerViewState
                val onResendClick = argument as () -> Unit
                // Resend fires only when all hold: the timer has stopped or this is a 2FA screen,
                // the timer is not loading, and no countdown text is shown. For example, a stopped
                // timer that still has timerText set does nothing.
                if ((timerState.timerStopped || timerState.isTwoFaScreen) && (timerState.timerState != ViewState.Loading) && timerState.timerText == null) {
                    onResendClick.invoke()
                }
                Unit
            }
            12 -> {
                val chartDataList = receiver as List<ChartData>
                val selectedItem = argument as MutableState<ChartData?>
                when {
                    // When nothing is selected yet and the list passes the non-empty check, the
                    // entry with the largest data becomes the default. Otherwise the current
                    // selection is returned unchanged, which can be null.
                    selectedItem.value == null && chartDataList.isNotEmptyList() -> chartDataList.maxBy { it.data }
                    else -> selectedItem.value
                }
            }
            13 -> {
                (receiver as InvestmentCoinsBottomSheetViewModel).run {
                    // Marks the coin list page as failed and no longer loading but keeps viewState
                    // at Content, so items already shown stay visible. The paging state is read
                    // from the shared holder's element at call time.
                    StickyState.Success(uiState.uiModel?.copy(coinsListPagingState = (argument as Ref.ObjectRef<PagingState>).element.copy(isLoading = false, isError = true), viewState = ViewState.Content))
                }
            }
            // Asks for a refresh only when the previous page load ended in error; otherwise the
            // next page is requested.
            14 -> {
                (argument as (CoinsListUiAction) -> Unit).invoke(CoinsListUiAction.GetCoins(isRefresh = (receiver as CoinsListModel).coinsListPagingState.isError))
                Unit
            }
            15 -> {
                (receiver as CoinsListViewModel).run {
                    StickyState.Success(uiState.uiModel?.copy(coinsListPagingState = (argument as Ref.ObjectRef<PagingState>).element.copy(isLoading = false, isError = true), viewState = ViewState.Content))
                }
            }
            // Sends the negation of the current flag, so each call flips terms acceptance.
            16 -> {
                (argument as (InvestmentCalculatorAction) -> Unit).invoke(
                    InvestmentCalculatorAction.ToggleTermsAccepted(
                        !(receiver as InvestmentCalculatorModel).isTermsAccepted
                    )
                )
                Unit
            }
            // Same rule as branch 14: isRefresh is true exactly when the APR list paging is in
            // error.
            17 -> {
                (argument as (TermsUiAction) -> Unit).invoke(TermsUiAction.GetAprs(isRefresh = (receiver as TermsModel).aprListPagingState.isError))
                Unit
            }
            18 -> {
                (argument as (TermsUiAction) -> Unit).invoke(TermsUiAction.NavigateToInvestmentCalculator((receiver as Apr)))
                Unit
            }
            19 -> {
                // Resets to Default only when another type is selected, so the callback is not
                // called for a no-op change.
                when {
                    (receiver as GiftCardType) != GiftCardType.Default -> {
                        (argument as (GiftCardType) -> Unit).invoke(GiftCardType.Default)
                    }
                }
                Unit
            }
            // Uses the rules link from the referral info when present and a fixed fallback address
            // otherwise, then asks for it to be opened in a browser.
            20 -> {
                ((receiver as InviteFriendsScreenUiModel).referralInfo?.rulesLink ?: "https://exchange.example/referral-rules/").run {
                    (argument as (InviteFriendsScreenUiAction) -> Unit).invoke(InviteFriendsScreenUiAction.OpenUrlInBrowser(this))
                }
                Unit
            }
            21 -> {
                (receiver as InviteDetailsScreenViewModel).onAction(InviteDetailsScreenUiActions.SetSelectedTab((argument as InviteDetailsTab)))
                Unit
            }
            22 -> {
                (receiver as MyInviteCodesViewModel).let {
                    // The referral item is set before the sheet expands, so the sheet opens
                    // already showing that item.
                    it.onAction(MyInviteCodesTabUiActions.UpdateSelectedInviteFriendsSheet((argument as ReferralItem)))
                    it.onAction(MyInviteCodesTabUiActions.ExpandInviteFriendsSheetState)
                }
                Unit
            }
            23 -> {
                // Records which default button is loading by its string key and returns the
                // updated model.
                StickyState.Success((receiver as MyInviteCodesViewModel).currentModel().copy(currentlyInLoadingDefaultBtn = (argument as String)))
            }
            24 -> {
                (receiver as EditTpSlType).run {
                    // Values come from the order or position. Any other type falls back to the
                    // argument's limits, with each missing field, or a null argument, becoming an
                    // empty string. The list order is take profit, stop loss, then their percents.
                    val value = when (this) {
                        is EditTpSlType.Order -> listOf(order.takeProfit, order.stopLoss, order.takeProfitPercent, order.stopLossPercent)
                        is EditTpSlType.Position -> listOf(position.takeProfit, position.stopLoss, position.takeProfitPercent, position.stopLossPercent)
                        else -> (argument as LimitsDataModel?).run { listOf((this?.takeProfit ?: ""), (this?.stopLoss ?: ""), (this?.takeProfitPercent ?: ""), (this?.stopLossPercent ?: "")) }
                    }

                    // Prices lose thousands separators and a percent of exactly "0" becomes empty.
                    // For example, takeProfit "1,250.5" gives "1250.5", and takeProfitPercent "0"
                    // gives "". Indices 0, 2, 1 and 3 map back to the list order built above.
                    LimitsDataModel(
                        takeProfit = value[0].orEmpty().replace(",", ""),
                        takeProfitPercent = value[2].orEmpty().takeIf { it != "0" }.orEmpty(),
                        stopLoss = value[1].orEmpty().replace(",", ""),
                        stopLossPercent = value[3].orEmpty().takeIf { it != "0" }.orEmpty()
                    )
                }
            }
            25 -> {
                (receiver as EditTpSlType).run {
                    when (this) {
                        is EditTpSlType.Order -> {
                            when {
                                // An order with a filled percent above zero, such as "35", uses
                                // the market price; an unfilled order uses its own price.
                                order.filledPercent.parseBigDecimal(7, false).isGreaterThan(BigDecimal.ZERO) -> (argument as ProfitLossSheetUiModel?)?.marketPrice
                                else -> order.price
                            }
                        }
                        is EditTpSlType.Position -> (argument as ProfitLossSheetUiModel?)?.marketPrice
                        is EditTpSlType.Trade -> (argument as ProfitLossSheetUiModel?)?.orderPrice
                    } ?: ""
                }
            }
            26 -> {
                (argument as (Any?) -> Unit).invoke((receiver as LeverageChooserUiModel).selectedLeverage)
                Unit
            }
            27 -> {
                (argument as ((Any?) -> Unit)?)?.invoke((receiver as AssetScattering).asset)
                Unit
            }
            // Only the investment's id is passed on for navigation.
            28 -> {
                (argument as (InvestmentWalletUiAction) -> Unit).invoke(InvestmentWalletUiAction.NavigateToInvestmentDetails((receiver as DetailedInvestment).id))
                Unit
            }
            else -> {
                (receiver as InvestmentWalletViewModel).run {
                    // Any branch number not matched above lands here, including negatives, so the
                    // receiver must then be an InvestmentWalletViewModel. History paging is reset
                    // to not loading and not in error, and a null argument becomes a default
                    // PagingState().
                    StickyState.Success(uiState.uiModel?.copy(historyListPagingState = (argument as PagingState?)?.copy(isLoading = false, isError = false) ?: PagingState()))
                }
            }
        }
}
