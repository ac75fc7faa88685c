/*
 * Prepares and drives the withdraw confirmation sheet from its navigation route arguments. It
 * starts with an empty placeholder model, and SetParams fills it with the formatted amount, the
 * fee, the amount left after the fee and whether a password step is needed. ProcessWithdraw logs
 * an analytics event, then either opens the password sheet or sends true back to the previous
 * screen. Navigation goes out as one-off loose-state events, while the figures stay in the sticky
 * UI state.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.confirm_withdraw_detail

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithGrouping
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf

@HiltViewModel
class ConfirmWithdrawDetailBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val userUtil: UserUtil
) : BaseViewModel<ConfirmWithdrawDetailBottomSheetUiModel, UiState<ConfirmWithdrawDetailBottomSheetUiModel>,
        ConfirmWithdrawDetailBottomSheetUiActions>(
    StickyState.Success(
        ConfirmWithdrawDetailBottomSheetUiModel(ViewState.Content, "", "", "", false)
    )
) {
    /**
     * Decoded once from the saved navigation arguments when the view model is built, and also used
     * as the popUpTo target when the password sheet opens.
     */
    private val confirmWithdrawDetailRoute: NavRoutes.Wallet.ConfirmWithdrawDetailBottomSheetRoute =
        savedStateHandle.toRoute()

    /**
     * Fills the placeholder model right away, so the sheet shows real figures instead of the empty
     * strings.
     */
    init {
        sendAction(ConfirmWithdrawDetailBottomSheetUiActions.SetParams)
    }

    override fun handleAction(action: ConfirmWithdrawDetailBottomSheetUiActions) {
        when (action) {
            ConfirmWithdrawDetailBottomSheetUiActions.CloseSheet -> {
                emitLooseState(LooseState.PopUp(false))
            }

            ConfirmWithdrawDetailBottomSheetUiActions.ProcessWithdraw -> {
                val amount = confirmWithdrawDetailRoute.amount
                val toman = confirmWithdrawDetailRoute.balance
                analyticsRepository.logEvent(WEEvent.CashWithdrawInitiated(toman, amount))

                // If no model is present, the analytics event is still logged but no navigation
                // happens.
                uiState.value.uiModel?.let { uiModel ->
                    if (uiModel.needPassword) {
                        // The password sheet takes this sheet's place, so the password it sends
                        // back reaches the withdraw form.
                        emitLooseState(
                            LooseState.Navigation(
                                route = NavRoutes.Wallet.EnterPasswordBottomSheetRoute,
                                popUpTo = confirmWithdrawDetailRoute,
                                inclusive = true
                            )
                        )
                    } else {
                        // Hands true back to the previous destination, typed as Boolean so it can
                        // be read back as that type.
                        emitLooseState(LooseState.NavigateResultBack<Boolean>(true, typeOf<Boolean>()))
                    }
                }
            }

            ConfirmWithdrawDetailBottomSheetUiActions.SetParams -> {
                val amount = confirmWithdrawDetailRoute.amount
                val fee = confirmWithdrawDetailRoute.fee
                // Subtracts the fee from the amount, and toPlainString keeps the result out of
                // exponent form: 1000.50 minus 0.50 strips to 1E+3 but prints as 1000 before
                // grouping.
                val total = ConversionUtil.parseBigDecimal(amount, 7, false).subtract(
                    ConversionUtil.parseBigDecimal(fee, 7, false)
                ).stripTrailingZeros().toPlainString().formatWithGrouping()
                val amountFormatted = confirmWithdrawDetailRoute.amount.formatWithGrouping()
                val feeFormatted = confirmWithdrawDetailRoute.fee.formatWithGrouping()
                // A null anywhere along this chain, or a false flag, leaves needPassword false and
                // skips the password sheet.
                val needPassword = userUtil.twoFaStatusFlow.value?.actions?.givePasswordForAllActions == true

                updateUiModel(
                    uiState.value.uiModel?.copy(
                        paymentAmount = amountFormatted,
                        paymentFee = feeFormatted,
                        finalAmount = total,
                        needPassword = needPassword
                    )
                )
            }
        }
    }
}
