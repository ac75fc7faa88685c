/*
 * Builds the martingale bot creation screen by wiring a Hilt-provided view model into the shared
 * CommonScreen scaffold, which renders the collected UI state and sends user actions back through
 * sendAction. When it first enters composition, it asks the view model to check the login for the
 * optional bot id. Each ON_RESUME of the host lifecycle sends SetLifecycleState(true). Each
 * lifecycle stop, or leaving composition, sends CancelGetCoinRiskWarning. One bottom sheet state
 * is shared: the form expands it and the sheets collapse it, each through a coroutine launched in
 * the composition's scope.
 */
package com.cytario.bot.presentation.create.martingle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.component.models.CreateAndRankingTabType
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

@Composable
fun CreateMartingaleScreen(
    navHostController: NavHostController,
    mainNavHostController: NavHostController,
    botId: String?,
    smsResultRecipient: ResultRecipient<*, *>?,
    onAction: (Any) -> Unit,
    onBackPress: () -> Unit,
    viewModel: CreateMartingaleViewModel = hiltViewModel()
) {

    // Read during composition so that the effect below registers on the owner that hosts this
    // screen.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Sheet expand and collapse calls are launched in this scope, which is cancelled when the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val isChosenCoinEligibleForMassCreation = remember { mutableStateOf(false) }
    val scaffoldState = rememberBottomSheetState()
    // Without a bot id the profitable bots tab is shown first.
    val tabSate = remember {
        // For example, botId "42" gives CREATE_BOTS; remember keeps this first choice even if
        // botId changes later.
        mutableStateOf(
            if (botId == null) CreateAndRankingTabType.PROFITABLE_BOTS else CreateAndRankingTabType.CREATE_BOTS
        )
    }
    // Registered on every composition while a recipient is present; SMS results are forwarded to
    // the view model as OnSmsResult.
    // (The view model has no SMS step: a result is only observed.)
    if (smsResultRecipient != null) {
        smsResultRecipient.observeResult { }
    }
    // Keyed on Unit, so the observer is added once on entering composition and removed only by the
    // returned OnDisposeObserverEffect on leaving it; without that removal it would outlive the
    // screen and keep sending actions.
    DisposableEffect(Unit, effect = {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Only ON_RESUME is handled, so this observer only ever sets the flag to true.
                viewModel.sendAction(CreateMartingaleUiAction.SetLifecycleState(true))
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        val effect = OnDisposeObserverEffect(
            lifecycleOwner = lifecycleOwner,
            observer = observer
        )
        effect
    })
    // A null key means the start block runs again on each ON_START, and its result runs on the
    // matching ON_STOP or on disposal.
    LifecycleStartEffect(null, effects = {
        StopOrDisposeEffect(
            scope = this, viewModel = viewModel
        )
    })

    // Runs once per entry into composition; recompositions do not send the check again.
    LaunchedEffect(key1 = Unit) {
        viewModel.sendAction(CreateMartingaleUiAction.CheckUserLoggedIn(botId))
    }
    // Reading this State recomposes the screen whenever the view model publishes a new UI state.
    val uiState = viewModel.uiState.collectAsState()
    CommonScreen(
        navController = navHostController,
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = remember(viewModel) {
            // Remembered per view model, so every recomposition passes the same callback instance.
            SendActionReference(
                viewModel
            )
        },
        secondaryNavController = mainNavHostController,
        // The bar, the form and the sheets (their compiled forms, of another kit and action set,
        // stay out; CreateMartingaleScreenParts holds them in source form).
        topBar = { CreateMartingaleTopBar(navHostController, onBackPress) },
        content = { model ->
            CreateMartingaleContent(model, viewModel::sendAction) { coroutineScope.launch { scaffoldState.expand() } }
        },
        bottomSheetContent = { model ->
            CreateMartingaleBottomSheets(model, navHostController, scaffoldState, { coroutineScope.launch { scaffoldState.collapse() } }, viewModel::sendAction)
        },
    )
}
