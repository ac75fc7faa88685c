/*
 * Shows the spot trading screen, built on a hilt SpotTradeViewModel. User gestures become
 * SpotTradeUiAction values sent to the view model, and each SpotTradeUiModel it emits is drawn by
 * the screen. SpotTradeScreen owns the side effects: it loads market details for the route's coin
 * pair, reloads asset details on every start, forwards resumes, and turns navigation results back
 * into actions. SpotTradeContent lays out the market bar, trade form, order book and open orders
 * in a LazyColumn. It also hosts the sheets, opened by expanding a BottomSheetState in a
 * coroutine, and dialogs shown while flags in the ui model are set. MarketInfoSheets holds the
 * coin info and maker/taker sheets, which need only a market, its state and callbacks.
 */
package com.cytario.spot_trade.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.spot_trade.components.AmountField
import com.cytario.spot_trade.components.DeltaField
import com.cytario.spot_trade.components.LimitField
import com.cytario.spot_trade.components.MarketPriceField
import com.cytario.spot_trade.components.PriceField
import com.cytario.spot_trade.components.SpotTradeSideSelector
import com.cytario.spot_trade.components.StopField
import com.cytario.spot_trade.components.TotalField
import com.cytario.spot_trade.core.InputType
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheet
import androidx.compose.ui.platform.testTag
import com.cytario.core.domain.model.Coin
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.theme.CurveType
import com.cytario.spot_trade.coinInfoSheet.CoinInfoSheet
import com.cytario.spot_trade.makerTakerSheet.MakerTakerSheet
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.spot_trade.components.HighValueDifferentiateDialog
import com.cytario.spot_trade.presentation.component.InsufficientBalanceSheet
import com.cytario.spot_trade.presentation.component.SpotTradeNotLoggedInView
import com.cytario.spot_trade.presentation.component.StopLimitAfterSubmitOrderWarning
import com.cytario.margin.presentation.expandAndSelectMarket
import com.cytario.price.presentation.market_chooser.MarketChooserSheet
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import com.cytario.util.common.ext.orDefault
import ir.myter.bit24.R
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.spot_trade.core.SpotTradeDisplayType
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

/**
 * Entry composable for the route. coinFrom and coinTo name the pair to open, and onMarketChanged
 * reports a pair picked in the chooser back to the host as its two coin codes. The view model
 * defaults to the hilt-scoped instance, so callers pass one only to replace it.
 */
@Composable
fun SpotTradeScreen(
	navController: NavHostController,
	resultRecipientCoinRiskWarningDialog: ResultRecipient<NavRoutes.CoreDestination.CoinRiskWarningDialogRoute, Boolean>,
	resultRecipientNetworkChooser: ResultRecipient<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>,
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
	// Unit is a constant key, so the effect reruns only when coinFrom or coinTo changes. For
	// example, a route moving from BTC/USDT to ETH/USDT cancels the old run and requests
	// ETH/USDT's details.
	LaunchedEffect(Unit, coinFrom, coinTo) {
		// Both codes must be non-empty. A route with one coin or none requests nothing and leaves
		// the current market as it is.
		if (!coinFrom.isNullOrEmpty() && !coinTo.isNullOrEmpty()) {
			viewModel.sendAction(SpotTradeUiAction.GetMarketDetails(coinFrom, coinTo))
		}
	}

	// This scope is tied to the composition and is used to call the sheets' suspending collapse
	// from click callbacks; its jobs are cancelled when the screen leaves composition.
	val scope = rememberCoroutineScope()
	val focusManager = LocalFocusManager.current
	val keyboardController = LocalSoftwareKeyboardController.current

	// These sheet states are remembered here, above CommonScreen's content lambda, so each sheet
	// keeps its open or closed state while the content recomposes.
	val sheetStateSpotTrades = rememberBottomSheetState()
	val sheetStateOptionPair = rememberBottomSheetState()
	val sheetStateQuantityPercentagePlan = rememberBottomSheetState()
	val sheetStateInsufficientBalance = rememberBottomSheetState()
	val sheetStateDepositGuide = rememberBottomSheetState()
	val sheetStateTransactionGuide = rememberBottomSheetState()

	// Any result from the coin risk warning dialog is reported as a dismissal, whatever it holds;
	// the Boolean it carries is never read here.
	resultRecipientCoinRiskWarningDialog.observeResult {
		viewModel.sendAction(SpotTradeUiAction.OnCoinRiskWarningDialogDismissed)
	}

	// Only a NavResult.Value is forwarded, with the coin's networks and the one the user chose;
	// any other result from the network chooser sends nothing.
	resultRecipientNetworkChooser.observeResult { result ->
		if (result is NavResult.Value) {
			viewModel.sendAction(SpotTradeUiAction.OnNetworkClicked(result.value.networks, result.value.selectedNetwork))
		}
	}
	// Runs on every ON_START, including a return from the background, so asset details are
	// reloaded each time the screen becomes visible. The stop callback has nothing to undo.
	LifecycleStartEffect(null) {
		viewModel.sendAction(SpotTradeUiAction.GetMarketAssetDetails)
		onStopOrDispose { }
	}
	// The owner is read here because composition locals can only be read in composable scope, not
	// inside the effect's lambda.
	val lifecycleOwner = LocalLifecycleOwner.current
	// Keyed on Unit, so the observer stays bound to the first lifecycleOwner; ON_RESUME is
	// forwarded on every resume; leaving composition removes the observer and the socket subscriptions.
	DisposableEffect(Unit) {
		// Only ON_RESUME is acted on; every other lifecycle event reaches the observer and sends
		// no action.
		val observer = LifecycleEventObserver { _, event ->
			if (event == Lifecycle.Event.ON_RESUME) {
				viewModel.sendAction(SpotTradeUiAction.SetLifecycleState(isActive = true))
			}
		}
		// Adding an observer to a lifecycle that is already resumed replays the events up to
		// RESUMED, so the first composition also sends SetLifecycleState(true).
		lifecycleOwner.lifecycle.addObserver(observer)
		// A DisposableEffect block must end with a DisposableEffectResult, so this call's return
		// value is the effect's cleanup. It gets the owner, the observer and the view model so
		// that cleanup can reach all three.
		SpotTradeDisposableEffect(lifecycleOwner, observer, viewModel)
	}
	// CommonScreen receives the ui state collected with lifecycle awareness, the one-off events
	// flow and the action sink. Its content lambda is called with the current SpotTradeUiModel.
	CommonScreen(
		navController = navController,
		uiState = viewModel.uiState.collectAsStateWithLifecycle(),
		events = viewModel.looseStateFlow,
		onAction = viewModel::sendAction,
		backgroundColor = Bit24Theme.colors.background,
		shape = RoundedCornerShape(
			topStart = Bit24Theme.dimens.cornerRadius,
			topEnd = Bit24Theme.dimens.cornerRadius
		),
		onRefresh = { viewModel.sendAction(SpotTradeUiAction.OnRefresh) },
		content = { uiModel ->
			SpotTradeContent(
				uiModel = uiModel,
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
						// collapse is awaited before the category action is sent, because both run
						// in order in one coroutine.
						sheetStateSpotTrades.collapse()
						viewModel.sendAction(SpotTradeUiAction.OnSpotCategoryClicked(spotTradeCategoryType))
					}
				}
			)
		}
	)
}

/**
 * The spot trade screen's body: the market and its last price, the buy/sell switch, the order types
 * of the market, the chosen type's order form with the balance and the submit button, the order
 * book, and the user's open orders in this market with their cancel confirmation.
 */
@Composable
fun ColumnScope.SpotTradeContent(
	uiModel: SpotTradeUiModel,
	viewModel: SpotTradeViewModel,
	sheetStateSpotTrades: BottomSheetState,
	sheetStateOptionPair: BottomSheetState,
	sheetStateQuantityPercentagePlan: BottomSheetState,
	sheetStateInsufficientBalance: BottomSheetState,
	sheetStateDepositGuide: BottomSheetState,
	sheetStateTransactionGuide: BottomSheetState,
	onToggleDarkMode: () -> Unit,
	onRunShowCase: () -> Unit,
	navController: NavHostController,
	onMarketChanged: (String, String) -> Unit,
	onSpotCategoryClicked: (SpotTradeCategoryType) -> Unit,
) {
	// Every buy/sell choice below reads this one flag: the side switch, the balance shown, the
	// button's label and colour, and the coin in the insufficient balance sheet.
	val isBuy = uiModel.tradeSide == SpotTradeSide.Buy
	val base = uiModel.getBaseCoinCode()
	val quote = uiModel.getQuoteCoinCode()
	// A curried callback: onValue(InputType.Price) returns a String callback, so typing "12.5"
	// into the price field sends OnValueChanged("12.5", InputType.Price). This lets one lambda
	// serve every field with its own input type.
	val onValue = { inputType: InputType -> { value: String -> viewModel.onAction(SpotTradeUiAction.OnValueChanged(value, inputType)) } }
	// Both focus handlers forward only isFocused and drop the rest of FocusState.
	val onAmountFocus = { state: FocusState -> viewModel.onAction(SpotTradeUiAction.OnAmountFocusChanged(state.isFocused)) }
	val onStopFocus = { state: FocusState -> viewModel.onAction(SpotTradeUiAction.OnStopFocusChanged(state.isFocused)) }
	val viewState = uiModel.fieldsViewState
	val scope = rememberCoroutineScope()
	// These two sheets are remembered here, not in SpotTradeScreen, so their state lasts only
	// while this content is composed.
	val sheetStateCoinInfo = rememberBottomSheetState()
	val sheetStateMakerTaker = rememberBottomSheetState()
	// weight(1f) is why this composable is a ColumnScope extension: the list fills whatever height
	// the host Column leaves.
	LazyColumn(
		modifier = Modifier.fillMaxWidth().weight(1f),
		contentPadding = PaddingValues(horizontal = currentProDimensions.horizontalPadding),
		verticalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall),
	) {
		item {
			Row(verticalAlignment = Alignment.CenterVertically) {
				// the chart button of the top bar (SpotTradeStickyTopBar's onChartClicked) opens the coin info sheet
				// and its menu button (onDotIconClicked) the maker/taker fee sheet with the market's actions
				Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null, modifier = Modifier.testTag("makerTakerButton").clickable { scope.launch { sheetStateMakerTaker.expand() } })
				Bit24ProNewIconButton(modifier = Modifier.testTag("coinInfoButton"), icon = R.drawable.prices_unselected, size = IconButtonSize.Small, curveType = CurveType.Full, onClick = { scope.launch { sheetStateCoinInfo.expand() } })
				// The market's name opens the pair chooser (SpotTradeStickyTopBar's onMarketClicked).
				Bit24ProText(modifier = Modifier.weight(1f).clickable { scope.launch { sheetStateOptionPair.expand() } }, text = "$base/$quote", style = currentTypography.subtitle)
				// Shows the selected market's last price, or "-" through orPlaceholder while no
				// market details are loaded.
				Bit24ProText(text = uiModel.selectedMarket?.market?.price.orPlaceholder("-"))
			}
		}
		item {
			// The switcher's Right side means Buy and Left means Sell, in both directions: a buy
			// model shows Right, and picking Right sends Buy.
			SpotTradeSideSelector(
				modifier = Modifier.fillMaxWidth(),
				side = if (isBuy) TextSwitcherSide.Right else TextSwitcherSide.Left,
				onSelectedSide = {
					viewModel.onAction(SpotTradeUiAction.OnChangeTradeSide(if (it == TextSwitcherSide.Right) SpotTradeSide.Buy else SpotTradeSide.Sell))
				},
			)
		}
		item {
			Row(horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall)) {
				// Only the types the model lists as available get a tab. The selected type is
				// drawn in the primary text colour and the rest in secondary.
				uiModel.availableSpotTradeTypes.forEach { type ->
					Bit24ProText(
						modifier = Modifier.clickable { onSpotCategoryClicked(type) },
						text = when (type) {
							SpotTradeCategoryType.Limit -> R.string.limit
							SpotTradeCategoryType.Market -> R.string.market
							SpotTradeCategoryType.StopLimit -> R.string.stopLimit
							SpotTradeCategoryType.StopMarket -> R.string.stopMarket
							SpotTradeCategoryType.OCO -> R.string.oco
							SpotTradeCategoryType.TrailingStop -> R.string.trailingStop
						},
						color = if (type == uiModel.selectedSpotTradeType) Bit24Theme.currentColorSystem.textPrimary
						else Bit24Theme.currentColorSystem.textSecondary,
					)
				}
			}
		}
		item {
			Column(verticalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall)) {
				// All five sub-models are read up front, but each branch uses only the one for the
				// selected type; the market model is read inside its own branch.
				val limit = uiModel.limitOrderUiModel
				val stopLimit = uiModel.stopLimitOrderUiModel
				val oco = uiModel.ocoOrderUiModel
				val stopMarket = uiModel.stopMarketUiModel
				val trailing = uiModel.trailingStopUiModel
				// Each branch shows the fields its order type takes, in order. Every field's edits
				// go through onValue with the matching InputType, so one view-model action handles
				// them all.
				when (uiModel.selectedSpotTradeType) {
					SpotTradeCategoryType.Limit -> {
						// A limit order takes a price, an amount and a total, each backed by its
						// own info type from the limit sub-model.
						PriceField(viewState = viewState, enabled = true, quoteCoinSymbol = quote, type = limit.priceInfoType, price = limit.price, onChangeValueTxt = onValue(InputType.Price))
						AmountField(Modifier, viewState, true, base, limit.amountInfoType, limit.amount, onAmountFocus, onValue(InputType.Amount))
						TotalField(Modifier, viewState, true, base, quote, isByBalance = true, readOnly = false, type = limit.totalInfoType, total = limit.total, onTotalChange = onValue(InputType.Total))
					}
					SpotTradeCategoryType.Market -> {
						// A market order has no price input: the price field is shown disabled,
						// and only the total can be edited.
						MarketPriceField(Modifier, enabled = false)
						val market = uiModel.marketOrderUiModel
						// For market and stop market orders, isByBalance follows the side and is
						// true only when buying; the other types always pass true. Only these two
						// branches set advancedTrade.
						TotalField(Modifier, viewState, true, base, quote, isByBalance = isBuy, advancedTrade = true, readOnly = false, type = market.totalAmountInfoType, total = market.totalAmount, onTotalChange = onValue(InputType.Total))
					}
					SpotTradeCategoryType.StopLimit -> {
						// Stop fields report focus through onStopFocus, so the view model learns
						// when the stop price is being edited, just as AmountField reports
						// amounts.
						StopField(Modifier, viewState, true, quote, stopLimit.stopPriceInfoType, stop = stopLimit.stopPrice, onStopFocusChanged = onStopFocus, onChangeValueTxt = onValue(InputType.StopPrice))
						LimitField(Modifier, viewState, true, quote, stopLimit.limitPriceInfoType, stopLimit.limitPrice, onValue(InputType.LimitPrice))
						AmountField(Modifier, viewState, true, base, stopLimit.amountInfoType, stopLimit.amount, onAmountFocus, onValue(InputType.Amount))
						TotalField(Modifier, viewState, true, base, quote, isByBalance = true, readOnly = false, type = stopLimit.totalInfoType, total = stopLimit.total, onTotalChange = onValue(InputType.Total))
					}
					SpotTradeCategoryType.OCO -> {
						PriceField(viewState = viewState, enabled = true, quoteCoinSymbol = quote, type = oco.priceInfoType, price = oco.price, onChangeValueTxt = onValue(InputType.Price))
						StopField(Modifier, viewState, true, quote, oco.stopInfoType, stop = oco.stopPrice, onStopFocusChanged = onStopFocus, onChangeValueTxt = onValue(InputType.StopPrice))
						LimitField(Modifier, viewState, true, quote, oco.limitInfoType, oco.limitPrice, onValue(InputType.LimitPrice))
						AmountField(Modifier, viewState, true, base, oco.amountInfoType, oco.amount, onAmountFocus, onValue(InputType.Amount))
						TotalField(Modifier, viewState, true, base, quote, isByBalance = true, readOnly = false, type = oco.totalInfoType, total = oco.total, onTotalChange = onValue(InputType.Total))
					}
					SpotTradeCategoryType.StopMarket -> {
						StopField(Modifier, viewState, true, quote, stopMarket.stopInfoType, stop = stopMarket.stopPrice, onStopFocusChanged = onStopFocus, onChangeValueTxt = onValue(InputType.StopPrice))
						TotalField(Modifier, viewState, true, base, quote, isByBalance = isBuy, advancedTrade = true, readOnly = false, type = stopMarket.totalInfoType, total = stopMarket.total, onTotalChange = onValue(InputType.Total))
					}
					SpotTradeCategoryType.TrailingStop -> {
						PriceField(viewState = viewState, enabled = true, quoteCoinSymbol = quote, type = trailing.activationPriceInfoType, price = trailing.price, onChangeValueTxt = onValue(InputType.Price))
						// The delta field has a second callback that sends its own
						// OnDeltaFieldAction, separate from text edits, which go out as
						// InputType.Delta.
						DeltaField(Modifier, viewState, true, trailing.deltaInfoType, trailing.delta, { viewModel.onAction(SpotTradeUiAction.OnDeltaFieldAction(it)) }, onValue(InputType.Delta))
						LimitField(Modifier, viewState, true, quote, trailing.limitInfoType, trailing.limitPrice, onValue(InputType.LimitPrice))
						AmountField(Modifier, viewState, true, base, trailing.amountInfoType, trailing.amount, onAmountFocus, onValue(InputType.Amount))
						TotalField(Modifier, viewState, true, base, quote, isByBalance = true, readOnly = false, type = trailing.totalInfoType, total = trailing.total, onTotalChange = onValue(InputType.Total))
					}
				}
				Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall)) {
					// The balance's add button (the compiled form's SpotTradeNavigationAction).
					Bit24ProIcon(
						modifier = Modifier.testTag("spotTradeAddBalance").clickable(onClick = SpotTradeNavigationAction(uiModel, viewModel, scope, 0, sheetStateInsufficientBalance)),
						icon = R.drawable.add_,
					)
					// The balance shown is for the coin the order spends: quote when buying, base
					// when selling. On a BTC/USDT market, a buy shows the USDT balance followed by
					// "USDT".
					Bit24ProText(
						text = if (isBuy) "${uiModel.getQuoteBalanceText()} $quote" else "${uiModel.getBaseBalanceText()} $base",
						color = Bit24Theme.currentColorSystem.textSecondary,
					)
				}
				// The button's label and colour follow the side, and its look comes from
				// confirmBtnState. A click only sends OnSubmitOrder; any follow-up is decided by
				// the view model.
				Bit24ProNewButton(
					modifier = Modifier.fillMaxWidth(),
					text = if (isBuy) R.string.buy else R.string.sell,
					type = ButtonType.Fill(if (isBuy) Bit24Theme.currentColorSystem.positive else Bit24Theme.currentColorSystem.negative),
					state = uiModel.confirmBtnState,
					onClick = { viewModel.onAction(SpotTradeUiAction.OnSubmitOrder) },
				)
			}
		}
		item {
			// the order book is always laid out left to right
			CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
				Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall)) {
					SpotTradeOrderBookContent(uiModel, viewModel)
				}
			}
		}
		// The open orders' top section with its way to the orders history (SpotOrderListTopSection's
		// onShowOrdersHistory); a guest sees the way to log in in place of the orders (SpotTradeStatusItem).
		item {
			Row(verticalAlignment = Alignment.CenterVertically) {
				Bit24ProText(modifier = Modifier.weight(1f), text = R.string.openOrders, style = currentTypography.subtitle)
				Bit24ProText(
					modifier = Modifier.clickable { viewModel.onAction(SpotTradeUiAction.OnNavigateToOrdersHistory) },
					text = R.string.ordersHistory,
					color = Bit24Theme.currentColorSystem.textSecondary,
				)
			}
		}
		// A guest gets a single item with the login view in place of order rows. A logged-in user
		// gets one row per open order, or none if the list is empty. Each row comes from the
		// lambda OpenOrderItemContent returns, called with the item scope and the row's index.
		if (!uiModel.isLoggedIn) item {
			SpotTradeNotLoggedInView(onLoginClicked = { viewModel.onAction(SpotTradeUiAction.OnNavigateToAuthenticationScreen) })
		}
		else items(uiModel.openOrders.size) { index ->
			OpenOrderItemContent(uiModel.openOrders, viewModel)(this, index)
		}
	}
	// The pair chooser (the compiled SpotTradeSheetContent's last case): a pick closes it and changes the host's market.
	Bit24ProBottomSheet(sheetState = sheetStateOptionPair) {
		// Picking a pair here needs neither login nor KYC. The chosen pair is passed to
		// expandAndSelectMarket with this sheet's state and onMarketChanged, inside a coroutine
		// from this scope.
		MarketChooserSheet(
			navController = navController,
			onSelectedPair = { scope.launch { expandAndSelectMarket(sheetStateOptionPair, onMarketChanged, it) } },
			needLogin = false,
			needKyc = false,
			onDismiss = { scope.launch { sheetStateOptionPair.collapse() } },
		)
	}
	// The ways to add the coin the order spends (SpotTradeSheetContent's case 2).
	Bit24ProBottomSheet(sheetState = sheetStateInsufficientBalance) {
		// The coin to add is the one the order spends: the quote coin on a buy, the base coin on a
		// sell. It is null until market details arrive.
		val coin = if (isBuy) uiModel.selectedMarket?.market?.quoteCoin else uiModel.selectedMarket?.market?.baseCoin
		// For crypto deposits, collapse is launched but not awaited, so the network chooser action
		// is sent while the sheet is still closing. Null coin fields go out as empty strings and a
		// null logo.
		InsufficientBalanceSheet(
			onDepositCryptoClicked = {
				scope.launch { sheetStateInsufficientBalance.collapse() }
				viewModel.onAction(SpotTradeUiAction.NavigateToNetworkChooser(coin?.symbol.orEmpty(), coin?.faName.orEmpty(), coin?.logo))
			},
			onDepositTomanClicked = { scope.launch { SpotTradeSheetDepositIrtEffect(sheetStateInsufficientBalance, viewModel).run() } },
			onBuyCryptoClicked = { scope.launch { SpotTradeSheetBuyCryptoEffect(sheetStateInsufficientBalance, viewModel).run() } },
			onDismissSheet = { scope.launch { sheetStateInsufficientBalance.collapse() } },
		)
	}
	// Gets the whole market plus the base coin's description. Favourite and display type changes
	// go back through sendAction, while the form fields use onAction.
	MarketInfoSheets(
		coinInfoState = sheetStateCoinInfo,
		makerTakerState = sheetStateMakerTaker,
		marketDetails = uiModel.selectedMarket,
		coinDescription = uiModel.baseCoinDescription,
		isLoggedIn = uiModel.isLoggedIn,
		displayType = uiModel.tradeDisplayType,
		onChangeFavoriteState = { viewModel.sendAction(SpotTradeUiAction.ChangeMarketFavoriteStatus(it)) },
		onChangeTradeDisplayType = { viewModel.sendAction(SpotTradeUiAction.OnChangeTradeDisplayType) },
		onToggleDarkMode = onToggleDarkMode,
		navController = navController,
	)
	// Shown while the model's flag is set, and cleared only through the view model, so both No and
	// a tap outside send the same dismiss action.
	if (uiModel.showCancelDialog) {
		Bit24ProDialog(
			content = { Bit24ProText(text = R.string.cancel_order) },
			buttonContent = {
				Row(horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall)) {
					// Yes takes its state from the model's cancelOrderBtnState, while No has no
					// state of its own.
					Bit24ProNewButton(
						modifier = Modifier.weight(1f),
						text = R.string.yes,
						state = uiModel.cancelOrderBtnState,
						onClick = { viewModel.onAction(SpotTradeUiAction.OnConfirmCancelOrder) },
					)
					Bit24ProNewButton(
						modifier = Modifier.weight(1f),
						text = R.string.no,
						type = ButtonType.TextButton(),
						onClick = { viewModel.onAction(SpotTradeUiAction.OnDismissCancelOrderDialog) },
					)
				}
			},
			onDismiss = { viewModel.onAction(SpotTradeUiAction.OnDismissCancelOrderDialog) },
		)
	}
	// A limit price far from the market's asks before the order goes (SpotTradeActionLambda's cases 6 and 7).
	if (uiModel.showHighPriceDifferenceWarningDialog) {
		// Accept and dismiss map to two separate actions, and the dialog stays up until the view
		// model clears its flag.
		HighValueDifferentiateDialog(
			onDismiss = { viewModel.onAction(SpotTradeUiAction.OnDismissHighPriceDifferenceDialog) },
			onAccept = { viewModel.onAction(SpotTradeUiAction.OnConfirmSubmitHighPriceDiffOrder) },
		)
	}
	// An order placed to wait in the book (SpotTradeActionLambda's case 2); a stop order's says when it acts.
	if (uiModel.showLimitOrderSubmittedDialog) {
		// isEnabled is true for every selected type except plain Limit.
		StopLimitAfterSubmitOrderWarning(
			isEnabled = uiModel.selectedSpotTradeType != SpotTradeCategoryType.Limit,
			onDismissDialog = { viewModel.onAction(SpotTradeUiAction.OnDismissLimitOrderSubmittedDialog) },
		)
	}
}

/**
 * The coin info and the maker/taker fee sheets over a market, as the spot screen and the margin form
 * host them. The coin info's values are those the first commit's CoinInfoSheetContent takes from the
 * market (its Coin mappers of Market stay out, written against another Coin: the pair's symbols are
 * enough here).
 */
@Composable
fun MarketInfoSheets(
	coinInfoState: BottomSheetState,
	makerTakerState: BottomSheetState,
	marketDetails: MarketDetails?,
	coinDescription: String,
	isLoggedIn: Boolean,
	displayType: SpotTradeDisplayType,
	onChangeFavoriteState: (Boolean) -> Unit,
	onChangeTradeDisplayType: () -> Unit,
	onToggleDarkMode: () -> Unit,
	navController: NavHostController,
) {
	// This function keeps its own scope, so its sheets can close themselves wherever they are
	// hosted, not only inside SpotTradeContent.
	val scope = rememberCoroutineScope()
	val market = marketDetails?.market
	// skipPeeked makes the sheet open straight to fully expanded, without stopping at a peek
	// height.
	BottomSheet(state = coinInfoState, skipPeeked = true) {
		// If the market or its 24h data is missing, the low and high prices fall back to empty
		// text and both volumes to "-".
		val info = market?.market24hInformation
		// Both coins are built from the pair's symbols alone, and both symbols are null when no
		// market is loaded.
		CoinInfoSheet(
			baseCoin = Coin(symbol = market?.baseCoin?.symbol),
			quoteCoin = Coin(symbol = market?.quoteCoin?.symbol),
			chartIntervalIndex = market?.baseCoinDecimal?.toInt() ?: 0,
			chartRangeIndex = market?.quoteCoinDecimal?.toInt() ?: 0,
			coinDescription = coinDescription,
			minPrice = info?.minPrice ?: "",
			maxPrice = info?.maxPrice ?: "",
			volume24hQuote = info?.quoteVolume.orDefault("-"),
			volume24hBase = info?.baseVolume.orDefault("-"),
			onDismissSheet = { scope.launch { coinInfoState.collapse() } },
		)
	}
	BottomSheet(state = makerTakerState, skipPeeked = true) {
		// Login state and display type come from the host, and the dark mode toggle goes straight
		// to the app-level callback. Remind closes the sheet just as dismiss does.
		MakerTakerSheet(
			baseCoin = Coin(symbol = market?.baseCoin?.symbol),
			quoteCoin = Coin(symbol = market?.quoteCoin?.symbol),
			userIsLogin = isLoggedIn,
			displayType = displayType,
			onChangeFavoriteState = onChangeFavoriteState,
			onChangeTradeDisplayType = { onChangeTradeDisplayType() },
			onNightModeToggle = onToggleDarkMode,
			onDismissSheet = { scope.launch { makerTakerState.collapse() } },
			onRemindClick = { scope.launch { makerTakerState.collapse() } },
			onTradeClick = {},
			onCancelClick = {},
			navHostController = navController,
		)
	}
}
