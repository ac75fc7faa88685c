package com.cytario.spot_trade.presentation

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hosts the spot trade screen: relays lifecycle events, navigation results and view-model effects
 * into sheet states, balloon callbacks and keyboard handling.
 */
@Composable
fun SpotTradeScreen(
	navController: NavHostController,
	resultRecipientCoinRiskWarningDialog: ResultRecipient<MarketRiskWarningScreen, MarketRiskWarningResult>,
	resultRecipientNetworkChooser: ResultRecipient<BottomSheetResultNavigator, NetworkChooserState>,
	onToggleDarkMode: () -> Unit,
	coinFrom: String?,
	coinTo: String?,
	onRunShowCase: () -> Unit,
	onDismissIntroductionBalloon2: () -> Unit,
	onShowIntroductionBalloon2: () -> Unit,
	setBallonWindow2: (Int) -> Unit,
	onMarketChanged: (String, String) -> Unit,
	viewModel: SpotTradeViewModel = hiltViewModel(),
) {
	// Re-runs whenever coinFrom or coinTo change; the market is requested only when both are
	// non-empty, so a null or empty argument keeps the current market.
	LaunchedEffect(Unit, coinFrom, coinTo) {
		if (!coinFrom.isNullOrEmpty() && !coinTo.isNullOrEmpty()) {
			viewModel.sendAction(SpotTradeUiAction.GetMarketDetails(coinFrom, coinTo))
		}
	}

	val scope = rememberCoroutineScope()
	val focusManager = LocalFocusManager.current
	val keyboardController = LocalSoftwareKeyboardController.current

	val sheetStateSpotTrades = rememberBottomSheetState()
	val sheetStateOptionPair = rememberBottomSheetState()
	val sheetStateQuantityPercentagePlan = rememberBottomSheetState()
	val sheetStateInsufficientBalance = rememberBottomSheetState()
	val sheetStateDepositGuide = rememberBottomSheetState()
	val sheetStateTransactionGuide = rememberBottomSheetState()

	resultRecipientCoinRiskWarningDialog.observeResult { result ->
		viewModel.sendAction(
			SpotTradeUiAction.LeverageRiskAcknowledgementChanged(
				isAcknowledged = result.isAcknowledge,
				shouldRemember = result.shouldRemember
			)
		)
	}

	resultRecipientNetworkChooser.observeResult { result ->
		viewModel.sendAction(SpotTradeUiAction.NetworkClicked(result))
	}
	// Runs on every ON_START, so the selected account is fetched again each time the screen
	// returns to the foreground, not just on first composition.
	LifecycleStartEffect(null) {
		viewModel.sendAction(SpotTradeUiAction.ObtainSelectedAccount)
		onStopOrDispose { }
	}
	val lifecycleOwner = LocalLifecycleOwner.current
	// Keyed on Unit, so the observer stays bound to the first lifecycleOwner; ON_RESUME is
	// forwarded on every resume and the observer is removed when the effect leaves composition.
	DisposableEffect(Unit) {
		val observer = LifecycleEventObserver { _, event ->
			if (event == Lifecycle.Event.ON_RESUME) {
				viewModel.sendAction(SpotTradeUiAction.OnResume)
			}
		}
		lifecycleOwner.lifecycle.addObserver(observer)
		onDispose {
			lifecycleOwner.lifecycle.removeObserver(observer)
		}
	}
	var introductionBalloon by remember {
		mutableStateOf<Int?>(null)
	}
	var spotTradeSheet by remember {
		mutableStateOf<SpotTradeSheet?>(null)
	}
	var spotCategoryType by remember {
		mutableStateOf<SpotTradeCategoryType?>(null)
	}
	// Only RunShowCase is acted on here; other controlEffects are ignored by this collector.
	LaunchedEffect(Unit) {
		viewModel.controlEffects.collect {
			when (it) {
				SpotTradeEffect.RunShowCase -> onRunShowCase.invoke()
				else -> Unit
			}
		}
	}

	CommonScreen(
		navController = navController,
		onEvent = viewModel::sendAction,
		state = viewModel.uiState.collectAsStateWithLifecycle(),
		uiEffect = viewModel.uiEffect,
		backgroundColor = Bit24Theme.colors.background,
		shape = RoundedCornerShape(
			topStart = Bit24Theme.dimens.cornerRadius,
			topEnd = Bit24Theme.dimens.cornerRadius
		),
		onRefresh = { viewModel.sendAction(SpotTradeUiAction.Refresh) },
		errorContent = {},
		onUiEffect = { effect, _, _ ->
			when (effect) {
				is SpotTradeCommand.ShowSheet -> {
					// The sheet type is stored before the coroutine starts, so it is already set
					// when expansion begins.
					spotTradeSheet = effect.spotTradeSheet
					scope.launch {
						// DEPOSIT_GUIDE-style cases fall to else; the deposit guide sheet is
						// expanded from showDepositGuide instead.
						when (effect.spotTradeSheet) {
							SpotTradeSheet.CATEGORY -> sheetStateSpotTrades.expand()
							SpotTradeSheet.OPTION_PAIR -> sheetStateOptionPair.expand()
							SpotTradeSheet.INSUFFICIENT_BALANCE -> sheetStateInsufficientBalance.expand()
							SpotTradeSheet.QUANTITY_PERCENTAGE_PLAN -> sheetStateQuantityPercentagePlan.expand()
							SpotTradeSheet.TRANSACTION_GUIDE -> sheetStateTransactionGuide.expand()
							else -> Unit
						}
					}
				}

				SpotTradeCommand.HideKeyboard -> {
					// Clearing focus first drops the text field's focus so the keyboard does not
					// reopen; hide() is skipped when no keyboard controller exists.
					focusManager.clearFocus()
					keyboardController?.hide()
				}

				is SpotTradeCommand.IntroductionBalloon -> {
					when (effect.balloonWindowState) {
						BalloonWindowState.SHOW -> onShowIntroductionBalloon2.invoke()
						BalloonWindowState.DISMISS -> onDismissIntroductionBalloon2.invoke()
					}
				}

				is SpotTradeCommand.BalloonWindow -> {
					// The balloon type is recorded for every state, but the callback runs only for
					// SHOW.
					introductionBalloon = effect.balloonWindowType
					when (effect.balloonWindowState) {
						BalloonWindowState.SHOW -> setBallonWindow2.invoke(effect.balloonWindowType)
						else -> Unit
					}
				}

				SpotTradeCommand.RunShowCase -> onRunShowCase.invoke()

				is SpotTradeEffect.SpotCategoryClicked -> spotCategoryType =
					effect.spotTradeCategoryType

				else -> Unit
			}
		},
		content = {
			// The view model asks for the deposit guide sheet through a one-shot flow
			LaunchedEffect(Unit) {
				// collectLatest cancels an expansion still running when a newer request arrives.
				viewModel.showDepositGuide.collectLatest {
					sheetStateDepositGuide.expand()
				}
			}
			SpotTradeContent(
				viewModel = viewModel,
				sheetStateSpotTrades = sheetStateSpotTrades,
				sheetStateOptionPair = sheetStateOptionPair,
				sheetStateQuantityPercentagePlan = sheetStateQuantityPercentagePlan,
				sheetStateInsufficientBalance = sheetStateInsufficientBalance,
				sheetStateDepositGuide = sheetStateDepositGuide,
				sheetStateTransactionGuide = sheetStateTransactionGuide,
				onToggleDarkMode = onToggleDarkMode,
				onRunShowCase = onRunShowCase,
				navController = navController,
				onMarketChanged = onMarketChanged,
				onSpotCategoryClicked = { spotTradeCategoryType ->
					scope.launch {
						// The category sheet is collapsed before the action is sent; both run in
						// one coroutine, so the action waits for the collapse to finish.
						sheetStateSpotTrades.collapse()
						viewModel.sendAction(SpotTradeUiAction.OnSpotCategoryClicked(spotTradeCategoryType))
					}
				}
			)
		}
	)
}
