/*
 * Holds the state of the cash withdraw form and turns user actions into model changes, server
 * calls and navigation. Every input arrives as a WithdrawCashScreenUiActions in handleAction,
 * which either edits the single WithdrawCashScreenUiModel or starts a flow through collectFlow.
 * The flow runs in order: load the status and bank accounts, let the user type or toggle an amount
 * and pick an IBAN, validate on RequestWithdraw and open the confirm sheet, then submit on
 * ProcessWithdraw and move to the result screen. One-shot events such as navigation and messages
 * go through setLooseState, not through the model.
 */
package com.cytario.wallet.presentation.withdraw.cash

import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.core.domain.UiText
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawRequest
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawResult
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawalStatus
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.services.lite.depositWithdraw.domain.usecase.withdraw.cash.GetIRTWithdrawStatusUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.withdraw.cash.ProcessCashWithdrawUseCase
import com.cytario.services.sso.bankcard.domain.usecase.GetBankAccountListUseCase
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.sanitizeNumber
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Starts as Success with an empty form: no IBAN, an empty balance and amount, and every view state
 * Content. This gives the screen a model to draw before any data arrives.
 */
@HiltViewModel
class WithdrawCashScreenViewModel @Inject constructor(
	private val getIRTWithdrawStatusUseCase: GetIRTWithdrawStatusUseCase,
	private val irtCheckoutUseCase: ProcessCashWithdrawUseCase,
	private val analyticsRepository: AnalyticsRepositoryImpl,
	private val userUtil: UserUtil,
	private val getBankAccountListUseCase: GetBankAccountListUseCase
) :
	BaseViewModel<WithdrawCashScreenUiModel, UiState<WithdrawCashScreenUiModel>, WithdrawCashScreenUiActions>(
		StickyState.Success(
			WithdrawCashScreenUiModel(
				selectedIban = null,
				isWithdrawAllChecked = false,
				irtBalance = "",
				requestedPrice = "",
				cashWithdrawalStatus = null,
				buttonViewState = ViewState.Content,
				mainViewState = ViewState.Content,
				priceFieldState = null,
				cardInfoType = null,
				priceTextFieldState = ViewState.Content,
				showAuthDialog = false,
				authType = null,
				priceFieldPopupError = null,
			)
		)
	) {

	/**
	 * The withdrawal status carries the Toman balance free to withdraw (kept as the raw string, and
	 * later comparisons parse it again each time), the fee and the limits. It also runs again after
	 * a withdrawal.
	 */
	private fun getWithdrawStatus(action: WithdrawCashScreenUiActions) =
		collectFlow(getIRTWithdrawStatusUseCase(), action = action) { result ->
			val status = result.data as CashWithdrawalStatus?
			updateUiModel {
				// A status without availableBalance sets the balance to an empty string instead of
				// keeping the earlier value.
				it.copy(
					cashWithdrawalStatus = status,
					irtBalance = status?.availableBalance?.amount.orEmpty()
				)
			}
		}

	/**
	 * The user's bank accounts (IBANs); the default one, else the first, is taken. If the list is
	 * empty, selectedIban stays null.
	 */
	private fun getBankIbans() =
		collectFlow(getBankAccountListUseCase(page = 1), showLoading = false) { result ->
			updateUiModel {
				// An IBAN already in the model is kept, so the list decides only when none is set,
				// and only the first page is searched. Example: accounts A (not default) and B
				// (default) give B; with no default, A is taken.
				it.copy(
					selectedIban = it.selectedIban ?: (result.data as Pagination<*>?)?.results.orEmpty().filterIsInstance<BankIban>().let { ibans -> ibans.firstOrNull { iban -> iban.isDefault == true } ?: ibans.firstOrNull() }
				)
			}
		}

	/**
	 * Loading and the auth type are both requested at creation, so neither the form nor the dialog
	 * choice waits on a call from the screen.
	 */
	init {
		dispatchActions(
			WithdrawCashScreenUiActions.GetDetails,
			WithdrawCashScreenUiActions.SetAuthType
		)
	}


	override fun handleAction(action: WithdrawCashScreenUiActions) {
		when (action) {

			is WithdrawCashScreenUiActions.UpdatePrice -> {
				// Without a model nothing is stored. The limit is the balance string, which is
				// parsed again on each keystroke.
				val irtBalance = currentState().uiModel?.irtBalance ?: return
				// The cleaned text is what the field holds. Going over the balance only sets the
				// popup hint. priceFieldState, the blocking error that RequestWithdraw sets, is
				// cleared on every edit. Example: with balance "500000", typing "600000" sets the
				// hint with the grouped balance, and typing "400000" clears it.
				val cleanPrice = action.price.sanitizeNumber()
				setUiModel {
					copy(
						requestedPrice = cleanPrice,
						priceFieldState = null,
						priceFieldPopupError =
							if (ConversionUtil.parseBigDecimal(cleanPrice, 7, false) > ConversionUtil.parseBigDecimal(irtBalance, 7, false))
								UiText.StringResource(
									R.string.maxAvailableWithdrawIs,
									irtBalance.formatWithGrouping()
								)
							else null
					)
				}
			}

			// The status (balance, fee, limits) and the bank accounts load side by side; a failed
			// status shows the error state with a retry of this action.
			WithdrawCashScreenUiActions.GetDetails -> {
				getWithdrawStatus(action)
				// The accounts load with showLoading false, so they do not drive the loading
				// indicator.
				getBankIbans()
			}

			is WithdrawCashScreenUiActions.SetSelectedBankIban -> {
				// A new choice also clears the choose-a-bank-account error left by
				// RequestWithdraw.
				setUiModel {
					copy(selectedIban = action.iban, cardInfoType = null)
				}
			}

			WithdrawCashScreenUiActions.ToggleWithdrawAll -> {
				val irtBalance = currentState().uiModel ?: return
				val irtBalanceAmount = irtBalance.irtBalance
				val isChecked = irtBalance.isWithdrawAllChecked
				// The trailing dot is removed both for this zero check and for the amount copied
				// below, and nothing toggles on a zero balance.
				if (ConversionUtil.parseBigDecimal(irtBalanceAmount.removeSuffix("."), 7, false) == BigDecimal.ZERO) return
				// Checking fills the amount with the whole balance and disables the field.
				// Unchecking empties the amount and enables the field again. Example: balance
				// "1200." checked gives the amount "1200".
				setUiModel {
					copy(
						isWithdrawAllChecked = !isChecked,
						priceFieldState = null,
						requestedPrice = if (!isChecked) irtBalanceAmount.removeSuffix(".") else "",
						priceTextFieldState = if (isChecked) ViewState.Content else ViewState.Disabled
					)
				}
			}

			WithdrawCashScreenUiActions.ChooseBankCard -> {
				setLooseState(LooseState.Navigation(NavRoutes.BankCardsDestination.BankIbanChooserBottomSheetRoute()))
			}

			WithdrawCashScreenUiActions.RequestWithdraw -> {
				val uiModel = currentState().uiModel ?: return
				// Registered or Pending users are stopped before any check and see the warning
				// dialog. Any other auth type, null included, goes on to validation.
				if (uiModel.authType is AuthType.Registered || uiModel.authType is AuthType.Pending) {
					setUiModel {
						copy(
							showAuthDialog = true
						)
					}
				} else {
					// The amount must lie between the status's least and most amounts and within the
					// balance, and a bank account must be chosen; then the confirm sheet shows the
					// amount, the fee and what reaches the account.
					val status = uiModel.cashWithdrawalStatus
					val amount = ConversionUtil.parseBigDecimal(uiModel.requestedPrice)
					val minPrice = ConversionUtil.parseBigDecimal(status?.minPrice)
					val maxPrice = status?.maxPrice?.let { ConversionUtil.parseBigDecimal(it) }
					// The checks run in order and the first failure wins. Example: with min
					// 100000, max 50000000 and balance 300000, the amount 0 asks for an amount,
					// 50000 shows the minimum, and 400000 shows the balance as the maximum.
					val priceError = when {
						amount.signum() <= 0 -> UiText.StringResource(R.string.enterYourDesiredPrice)
						amount < minPrice -> UiText.StringResource(R.string.minWithdrawIs, status?.minPrice.orEmpty().formatWithGrouping(), "")
						// With no maximum in the status, only the balance caps the amount.
						maxPrice != null && amount > maxPrice -> UiText.StringResource(R.string.maxAvailableWithdrawIs, status?.maxPrice.orEmpty().formatWithGrouping())
						amount > ConversionUtil.parseBigDecimal(uiModel.irtBalance) -> UiText.StringResource(R.string.maxAvailableWithdrawIs, uiModel.irtBalance.formatWithGrouping())
						else -> null
					}
					val cardError = if (uiModel.selectedIban == null) InfoType.Error(UiText.StringResource(R.string.chooseBankIban_)) else null
					// Both fields are written even when null, so a passing check also clears older
					// errors.
					setUiModel { copy(priceFieldState = priceError, cardInfoType = cardError) }
					if (priceError != null || cardError != null) return
					// Withdrawals go out only from an Iranian address: with a VPN on, the warning shows instead.
					if (status?.iranIp == false) {
						setLooseState(LooseState.Navigation(NavRoutes.Wallet.VpnIsOnDialogRoute))
						return
					}
					// A missing fee is sent as "0", and the sheet receives the raw amount and
					// balance strings.
					setLooseState(
						LooseState.Navigation(
							NavRoutes.Wallet.ConfirmWithdrawDetailBottomSheetRoute(
								amount = uiModel.requestedPrice,
								fee = status?.wage ?: "0",
								balance = uiModel.irtBalance
							)
						)
					)
				}
			}

			is WithdrawCashScreenUiActions.ProcessWithdraw -> {
				val uiModel = currentState().uiModel ?: return
				// The button shows loading during the request, and both outcomes set it back to
				// Content.
				setUiModel { copy(buttonViewState = ViewState.Loading) }
				// The request uses the model read before the call. With no IBAN the account id is
				// an empty string, and the password is null when the withdraw came without one.
				collectFlow(
					irtCheckoutUseCase(
						cashWithdrawRequest = CashWithdrawRequest(
							amount = uiModel.requestedPrice.sanitizeNumber(),
							bankAccountId = uiModel.selectedIban?.id ?: "",
							password = action.password
						)
					),
					showLoading = false,
					onError = { error ->
						// The form stays as it was; the server's reason shows as a message.
						setUiModel { copy(buttonViewState = ViewState.Content) }
						setLooseState(LooseState.ShowMessage(isError = true, message = error.message.orEmpty(), errors = error.errors?.flatMap { it.reasons }))
					}
				) { result ->
					analyticsRepository.logEvent(WEEvent.CashWithdrawDone(amount = uiModel.requestedPrice))
					// The amount is cleared and the balance read again for when the user comes back.
					setUiModel { copy(buttonViewState = ViewState.Content, requestedPrice = "", isWithdrawAllChecked = false, priceTextFieldState = ViewState.Content, showAuthDialog = false) }
					// The status is reloaded so the balance reflects the withdrawal, with
					// GetDetails passed as the action to retry if that load fails.
					getWithdrawStatus(WithdrawCashScreenUiActions.GetDetails)
					// result.data is cast to CashWithdrawResult. This navigation comes after the
					// form reset, so the form is already empty when the user returns.
					setLooseState(LooseState.Navigation(NavRoutes.Wallet.WithdrawCashResultScreenRoute(result.data as CashWithdrawResult)))
				}
			}

			WithdrawCashScreenUiActions.HideAuthDialog -> {
				setUiModel {
					copy(
						showAuthDialog = false
					)
				}
			}

			WithdrawCashScreenUiActions.NavigateToAuthorizationScreen -> {
				// The dialog is hidden through its own action before leaving, so it stays closed
				// when the user comes back.
				sendAction(WithdrawCashScreenUiActions.HideAuthDialog)
				setLooseState(LooseState.Navigation(NavRoutes.Authorization.AuthorizationNavigation))
			}

			// The auth type is read only when this action runs, so later changes show only after
			// it runs again.
			WithdrawCashScreenUiActions.SetAuthType -> {
				setUiModel {
					copy(
						authType = userUtil.getAuthType()
					)
				}
			}
		}
	}
}
