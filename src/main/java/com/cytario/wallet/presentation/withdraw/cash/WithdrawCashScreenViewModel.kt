package com.cytario.wallet.presentation.withdraw.cash

import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawRequest
import com.cytario.services.lite.depositWithdraw.domain.usecase.withdraw.cash.GetIRTWithdrawStatusUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.withdraw.cash.ProcessCashWithdrawUseCase
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetAssetDetailsUseCase
import com.cytario.services.sso.bankcard.domain.usecase.GetBankAccountListUseCase
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.sanitizeNumber
import com.cytario.util.common.validation.runValidation
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

/**
 * Cash withdrawal screen. The initial state is a successful sticky state with an empty balance and
 * amount, so the form renders before any data arrives.
 */
@HiltViewModel
class WithdrawCashScreenViewModel @Inject constructor(
	private val getAssetDetailsUseCase: GetAssetDetailsUseCase,
	private val getIRTWithdrawStatusUseCase: GetIRTWithdrawStatusUseCase,
	private val irtCheckoutUseCase: ProcessCashWithdrawUseCase,
	private val analyticsRepository: AnalyticsRepositoryImpl,
	private val userUtil: UserUtil,
	private val getBankAccountListUseCase: GetBankAccountListUseCase
) :
	BaseViewModel<WithdrawCashScreenUiModel, UiState<WithdrawCashScreenUiModel>, WithdrawCashScreenUiActions>(
		viewState = StickyState.Success(
			WithdrawCashScreenUiModel(
				selectedIban = null,
				isWithdrawAllChecked = false,
				irtBalance = "",
				requestedPrice = "",
				dialogState = ViewState.Content,
				priceTextFieldState = ViewState.Content,
				showAuthDialog = false,
				authType = null,
				requestedPriceFarsi = null,
				message = null,
				authStatus = null,
				priceFieldPopupError = null,
				theme = ViewState.Content
			)
		)
	) {

	/**
	 * Keeps irtBalance as the raw string from the asset details, and later comparisons parse it
	 * again each time.
	 */
	private val assetDetailsTask = CollectTask {
		getAssetDetailsUseCase().onEach { result ->
			updateUiModel {
				copy(
					irtBalance = result.data.availableBalance
				)
			}
		}
	}


	/**
	 * The first element of the pair becomes the message and the second the authStatus. This task
	 * also runs again after the user confirms a withdrawal.
	 */
	private val withdrawStatusTask = CollectTask {
		getIRTWithdrawStatusUseCase.irtWithdrawStatus().onEach { result ->
			updateUiModel {
				copy(
					message = result.data.first,
					authStatus = result.data.second
				)
			}
		}
	}

	/**
	 * Only the selected accounts are requested, and the first one is taken. If the list is empty,
	 * selectedIban becomes null.
	 */
	private val bankIbanTask = CollectTask {
		getBankAccountListUseCase(selectedOnly = true).onEach { result ->
			updateUiModel {
				copy(
					selectedIban = result.data.firstOrNull()
				)
			}
		}
	}


	/**
	 * GetDetails starts the three collections. SetAuthType reads the auth type synchronously from
	 * userUtil.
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
				// The amount is sanitized before it is stored, so the comparison and the request
				// both use the same normalized string. Both sides are parsed at scale 7. A larger
				// amount only sets a popup error and does not reject the input.
				val irtBalance = currentState().uiModel?.irtBalance ?: return
				val cleanPrice = action.price.sanitizeNumber()
				updateUiModel {
					copy(
						requestedPriceFarsi = null,
						requestedPrice = cleanPrice,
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

			// All three tasks share one loading state, and any failure goes to handleFailure.
			WithdrawCashScreenUiActions.GetDetails -> {
				runTasks(
					assetDetailsTask,
					withdrawStatusTask,
					bankIbanTask,
					onStarted = {
						updateUiModel {
							copy(
								dialogState = ViewState.Loading
							)
						}
					},
					taskedAction = action,
					showLoading = true,
					onFailure = { handleFailure(errorResult = it) }
				)
			}

			is WithdrawCashScreenUiActions.SetSelectedBankIban -> {
				updateUiModel {
					// Picking a new IBAN clears any status message from the previous account.
					copy(selectedIban = action.bankIban, message = null)
				}
			}

			// When the box is checked, the amount is filled with the full balance and the field is
			// disabled. Unchecking clears the amount and enables the field again.
			WithdrawCashScreenUiActions.ToggleWithdrawAll -> {
				val irtBalance = currentState().uiModel ?: return
				val irtBalanceAmount = irtBalance.irtBalance
				val isChecked = irtBalance.isWithdrawAllChecked
				// A trailing "." is removed before parsing. A zero balance leaves the toggle
				// unchanged. The equality check relies on BigDecimal equals, so it depends on
				// scale, for example 0 versus 0.0000000.
				if (ConversionUtil.parseBigDecimal(irtBalanceAmount.removeSuffix("."), 7, false) == BigDecimal.ZERO) return
				updateUiModel {
					copy(
						isWithdrawAllChecked = !isChecked,
						requestedPriceFarsi = null,
						requestedPrice = if (!isChecked) irtBalanceAmount.removeSuffix(".") else "",
						priceTextFieldState = if (isChecked) ViewState.Content else ViewState.Disabled
					)
				}
			}

			WithdrawCashScreenUiActions.ChooseBankCard -> {
				navigate(
					NavRoutes.BankCardsDestination.BankIbanChooserBottomSheetRoute(
						forCashWithdraw = true
					)
				)
			}

			// Users whose auth type is Registered or Pending get the auth dialog instead of a
			// confirmation. Every other auth type, null included, goes on to confirmation.
			WithdrawCashScreenUiActions.RequestWithdraw -> {
				val uiModel = currentState().uiModel ?: return
				if (uiModel.authType is AuthType.Registered || uiModel.authType is AuthType.Pending) {
					updateUiModel {
						copy(
							showAuthDialog = true
						)
					}
				} else {
					runValidation {
						confirm(
							icon = R.drawable.ic_warning_lottie,
							title = UiText.StringResource(R.string.areYouSureToWithdraw),
							description = UiText.StringResource(
								R.string.confirmWithdraw,
								uiModel.requestedPrice.formatWithGrouping()
							),
							onReject = {},
							onConfirm = {
								runTasks(
									withdrawStatusTask,
									taskedAction = action
								)
							}
						)
					}
				}
			}

			is WithdrawCashScreenUiActions.ProcessWithdraw -> {
				// A missing IBAN is sent as an empty bankAccountId. The password comes from the
				// action and can be null.
				val uiModel = currentState().uiModel ?: return
				runRequest(
					apiCall = irtCheckoutUseCase.processWithdraw(
						cashWithdrawRequest = CashWithdrawRequest(
							amount = uiModel.requestedPrice.sanitizeNumber(),
							bankAccountId = uiModel.selectedIban?.id ?: "",
							password = action.password
						)
					),
					taskedAction = action,
					showLoading = false,
					processedTaskedAction = {
						copy(
							dialogState = ViewState.Loading
						)
					},
					unprocessedProcessedAction = {
						copy(
							requestedPriceFarsi = if (it.data.isFirstTime && !it.data.newUser) {
								// The Farsi amount is shown only when this is the first withdrawal
								// of a user who is not new. Otherwise it is set to an empty
								// string, not null.
								it.data.amountFa
							} else "",
							dialogState = ViewState.Content,
							requestedPrice = "",
							showAuthDialog = false
						)
					}, errorReducer = {
						copy(dialogState = ViewState.Content)
					},
					onSuccess = {
						analyticsRepository.reportEvent(
							event = "cashWithdraw"
						)
					}

				)

			}

			WithdrawCashScreenUiActions.HideAuthDialog -> {
				updateUiModel {
					copy(
						showAuthDialog = false
					)
				}
			}

			// The dialog is hidden before navigating away, so it does not reappear when the user
			// comes back.
			WithdrawCashScreenUiActions.NavigateToAuthorizationScreen -> {
				sendAction(WithdrawCashScreenUiActions.HideAuthDialog)
				navigate(NavRoutes.Authorization.AuthorizationNavigation())
			}

			WithdrawCashScreenUiActions.SetAuthType -> {
				updateUiModel {
					copy(
						authType = userUtil.getAuthType()
					)
				}
			}
		}
	}
}
