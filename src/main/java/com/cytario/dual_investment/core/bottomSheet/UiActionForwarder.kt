/*
 * Adapts a single-argument UI callback to a shared onAction sink. The kind field picks a branch
 * that casts p1 to the type that callback delivers, then wraps it in the matching screen's action
 * and forwards it. A few branches forward a derived or raw value instead. Some branches filter the
 * input first, so a call can forward nothing, and one branch forwards two actions in a fixed
 * order. Every branch returns Unit except kind 17, which returns the lifecycle cleanup handle.
 */
package com.cytario.dual_investment.core.bottomSheet

import android.text.TextUtils

import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.compose.LifecycleStartStopEffectScope

import com.cytario.core.domain.model.HomeNews
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.dual_investment.presentation.conslist.CoinsListUiAction
import com.cytario.dual_investment.presentation.history.HistoryUiAction
import com.cytario.dual_investment.presentation.historyDetails.InvestmentHistoryDetailsUiAction
import com.cytario.dual_investment.presentation.termsAndAprs.TermsUiAction
import com.cytario.internalTransfer.presentation.InternalTransferUiAction
import com.cytario.multi_wallet.presentation.tabs.component.ChartType
import com.cytario.pages.presentation.home.model.HomeUiAction
import com.cytario.pages.presentation.home.model.MiddleMenuModel
import com.cytario.price.presentation.prices.PricesScreenUiActions
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenUiActions
import com.cytario.reminder.presentation.add_edit_reminder.NumericPattern
import com.cytario.reminder.presentation.component.bottom_sheet.coin_list.CoinListBottomSheetUiActions
import com.cytario.security.presentation.pages.activate_email.ActivateEmailAction
import com.cytario.security.presentation.pages.add_address.AddAddressAction
import com.cytario.services.dual_investment.domain.entity.Coin
import com.cytario.services.lite.otc.domain.entity.SimpleCoinPricing

// Forwards a value from a UI callback to onAction; kind selects which action wraps the value
class UiActionForwarder(
    @JvmField val kind: Int,
    @JvmField val onAction: (Any?) -> Unit
) : (Any?) -> Any? {
    /**
     * The cast at the start of each branch throws ClassCastException if p1 is not the type that
     * kind expects.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val query = p1 as String
                onAction(InvestmentCoinsBottomSheetAction.UpdateSearchQuery(query))
            }
            1 -> {
                val query = p1 as String
                onAction(CoinsListUiAction.UpdateSearchQuery(query))
            }
            2 -> {
                val coins = p1 as Coin
                // Ensure sheet is dismissed then apply the coin filter
                onAction(HistoryUiAction.DismissCoinPickerSheet)
                // The dismiss action is always sent before the selection, never the other way
                // round.
                onAction(HistoryUiAction.OnCoinSelected(coins))
            }
            // Right maps to true and Left to false.
            3 -> {
                val side = p1 as TextSwitcherSide
                onAction(
                    InvestmentHistoryDetailsUiAction.TogglePriceScenario(
                        side == TextSwitcherSide.Right
                    )
                )
            }
            4 -> {
                val index = p1 as Int
                onAction(TermsUiAction.SelectContract(index))
            }
            5 -> {
                val side = p1 as TextSwitcherSide
                onAction(TermsUiAction.ChangeContractType(side))
            }
            // This branch forwards the raw string itself, not a wrapped action, and only when
            // every character is a digit. For example, "123" is sent and "12a" is dropped.
            6 -> {
                val text = p1 as String
                if (TextUtils.isDigitsOnly(text)) onAction(text)
            }
            7 -> {
                val value = p1 as Float
                onAction(InternalTransferUiAction.OnSliderValueChanged(value))
            }
            8 -> {
                val mobileNumber = p1 as String
                // An empty string is allowed explicitly, so clearing the field is still forwarded.
                // For example, "0912" is sent and "12-3" is not.
                if (TextUtils.isDigitsOnly(mobileNumber) || mobileNumber.isEmpty()) onAction(
                    InternalTransferUiAction.OnReceiverMobileEntered(mobileNumber)
                )
            }
            9 -> {
                val side = p1 as TextSwitcherSide
                // The when covers both TextSwitcherSide values, and the ChartType itself is
                // forwarded with no wrapping action.
                val chartType = when (side) {
                    TextSwitcherSide.Left -> ChartType.Chart
                    TextSwitcherSide.Right -> ChartType.PieChart
                }
                onAction(chartType)
            }
            10 -> {
                val itemClickedPosition = p1 as Int
                onAction(HomeUiAction.OnBannerClicked(itemClickedPosition))
            }
            11 -> {
                val coinInfo = p1 as SimpleCoinPricing
                onAction(HomeUiAction.NavigateToCoinDetails(coinInfo))
            }
            12 -> {
                val articleItem = p1 as HomeNews
                onAction(HomeUiAction.OnNavigateToNewsDetails(articleItem))
            }
            13 -> {
                val model = p1 as SimpleCoinPricing
                onAction(HomeUiAction.NavigateToCoinDetails(model))
            }
            14 -> {
                val item = p1 as MiddleMenuModel
                onAction(HomeUiAction.OnMenuClicked(item))
            }
            15 -> {
                // A null position is passed through to SelectCoinCategory unchanged.
                val position = p1 as Int?
                onAction(PricesScreenUiActions.SelectCoinCategory(position))
            }
            16 -> {
                val effect = p1 as FocusState
                // The value forwarded is the result of calling a() on the FocusState, not the
                // FocusState itself.
                onAction(effect.a())
            }
            17 -> {
                // Starts the socket when the screen starts; the returned result runs on stop or dispose
                val context = p1 as LifecycleStartStopEffectScope
                // StartSocket is sent each time the start effect runs.
                onAction(AddEditReminderScreenUiActions.StartSocket)
                // Returning here skips the final Unit return. The effect keeps this handle, and
                // StopSocket is sent when the lifecycle stops or the effect is disposed, pairing
                // each StartSocket.
                return context.onStopOrDispose {
                    onAction(AddEditReminderScreenUiActions.StopSocket)
                }
            }
            18 -> {
                val price = p1 as String
                // The price is forwarded only when NumericPattern.e accepts it; otherwise no
                // action is sent.
                if (NumericPattern.e(price)) onAction(
                    AddEditReminderScreenUiActions.OnEnteredChangePrice(
                        price
                    )
                )
            }
            19 -> {
                val percent = p1 as String
                // The percent field uses the same NumericPattern.e check as the price field above.
                if (NumericPattern.e(percent)) onAction(
                    AddEditReminderScreenUiActions.OnEnteredChangePercent(
                        percent
                    )
                )
            }
            20 -> {
                // Every query change is forwarded unfiltered, including empty strings.
                val query = p1 as String
                onAction(CoinListBottomSheetUiActions.QueryChanged(query))
            }
            21 -> {
                val otp = p1 as String
                onAction(ActivateEmailAction.OnEnteredOtp(otp))
            }
            22 -> {
                val email = p1 as String
                onAction(ActivateEmailAction.OnEnteredEmail(email))
            }
            23 -> {
                // Kinds 23 to 26 feed the AddAddressAction fields without any validation.
                val q = p1 as String
                onAction(AddAddressAction.EnteredNetworkQuery(q))
            }
            24 -> {
                val title = p1 as String
                onAction(AddAddressAction.EnteredTitle(title))
            }
            25 -> {
                val address = p1 as String
                onAction(AddAddressAction.EnteredAddress(address))
            }
            26 -> {
                val tag = p1 as String
                onAction(AddAddressAction.EnteredMemoOrTag(tag))
            }
            27 -> {
                // Kinds 27 and 28 send the same actions as kinds 24 and 25.
                val title = p1 as String
                onAction(AddAddressAction.EnteredTitle(title))
            }
            28 -> {
                val address = p1 as String
                onAction(AddAddressAction.EnteredAddress(address))
            }
            else -> {
                // Every kind above 28, and any negative kind, lands here, expects a String and
                // sends EnteredMemoOrTag.
                val tag = p1 as String
                onAction(AddAddressAction.EnteredMemoOrTag(tag))
            }
        }
        // Every branch except kind 17 reaches this line and returns Unit.
        return Unit
    }
}
