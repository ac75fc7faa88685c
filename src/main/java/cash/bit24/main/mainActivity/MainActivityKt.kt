/*
 * Builds the Compose tree of the main activity. MainView hands the activity and a remembered
 * feedback callback to MainActivityContent, which creates a bottom-sheet state gated by the
 * SheetController, a BottomSheetNavigator and the root NavHostController built on it. It provides
 * the unauthorized handler and a toast manager to the tree, forwards toasts to MainViewModel, and
 * renders CommonScreen with the main content, adding the update and PIN dialogs when the UI model
 * asks for them. MainActivityMainContent applies the theme to the system bars and builds the
 * Actions that screens use: most go through the view model, while back-stack pops go straight to
 * the controller.
 */
@file:JvmName("MainActivityKt")

package cash.bit24.main.mainActivity

import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.core.tween
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import cash.bit24.main.Bit24ProApp
import cash.bit24.showFeedbackDialog
import com.cytario.core.domain.model.ThemeMode
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.SheetController
import com.cytario.core.navigation.isCurrentEntryResumed
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.presentation.navigation.Actions
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.core.ui.toaster.GlobalToastManager
import com.cytario.core.ui.toaster.LocalToastManager
import com.cytario.pages.presentation.splash.UpdateDialog
import com.cytario.security.presentation.pages.pin_code_dialog.PinCodeDialog
import com.cytario.security.presentation.util.biometric.PinCodeProcessState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import src.bit24.core.util.ui.defaultLocal

/**
 * ARGB scrims for SystemBarStyle.auto below: white at alpha 0xe6 (230 of 255, about 90%) for light
 * bars, near-black at 0x80 (128 of 255, about 50%) for dark bars.
 */
val lightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)
val darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

/**
 * What a session expiry does: MainActivityContent provides it; a screen that meets an
 * unauthorized answer calls it.
 */
val LocalOnUnauthorized = compositionLocalOf<() -> Unit> { {} }

/**
 * The activity's content: the root scaffold of the app with the update dialog over it, in this
 * activity's sheet controller.
 */
@Composable
fun MainActivity.MainView(viewModel: MainViewModel, sheetController: SheetController) {
    // Remembered per activity, so the content gets the same callback while the activity stays.
    val onFeedback = remember(this) { { showFeedbackDialog() } }
    MainActivityContent(viewModel, this, sheetController, onFeedback)
}

/**
 * Owns the navigation objects for the whole activity: sheet state, then the navigator built on it,
 * then the controller built on the navigator, so each depends on the one before.
 */
@Composable
fun MainActivityContent(
    model: MainViewModel,
    activity: MainActivity,
    controller: SheetController,
    showFeedbackDialog: () -> Unit
) {
    // One manager per composition. Screens reach it through LocalToastManager, and its toasts flow
    // is collected below and turned into ShowToast actions.
    val toastManager = remember { GlobalToastManager() }
    val visible by controller.visible.collectAsStateWithLifecycle()

    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = tween(durationMillis = 100),
        confirmValueChange = { newValue ->
            if (visible) {
                true
            } else {
                // While the controller is not visible, only moves to Hidden are accepted. For
                // example, an attempt to expand the sheet returns false and it stays hidden. While
                // visible, every change is allowed.
                newValue != ModalBottomSheetValue.Expanded && newValue != ModalBottomSheetValue.HalfExpanded
            }
        },
        skipHalfExpanded = true
    )

    // Keyed on sheetState, so the navigator is rebuilt only if a new sheet state instance appears.
    val navigator = remember(sheetState) {
        BottomSheetNavigator(sheetState)
    }

    // Passing the navigator adds it to the controller, so sheet destinations open in the modal
    // sheet driven by sheetState.
    val navController = rememberNavController(
        navigator
    )

    // Keyed on Unit, so the activity is registered once per composition. Removing it on dispose
    // keeps the controller from calling the activity after this content leaves.
    DisposableEffect(Unit) {
        navController.addOnDestinationChangedListener(activity)

        onDispose {
            navController.removeOnDestinationChangedListener(activity)
        }
    }

    CompositionLocalProvider(
        // Marks the user as unauthorized and, unless still on the splash screen, returns to Home.
        LocalOnUnauthorized provides {
            activity.lifecycleScope.launch {
                model.handleAction(MainActivityUiAction.UserIsUnAuthorized)
                // The destination is read only after this 200 ms pause, so the check sees where
                // navigation stands after UserIsUnAuthorized was handled.
                delay(200)
                // With no current destination, the safe call yields null, which is not equal to
                // false, so Home is not opened.
                if (navController.currentDestination?.hasRoute(NavRoutes.SplashNav::class) == false) {
                    model.handleAction(
                        MainActivityUiAction.NavigateToTopLevelDestination(
                            destination = TopLevelDestination.Home,
                            withPopBackStack = true
                        )
                    )
                }
            }
        },
        LocalToastManager provides toastManager
    ) {
        // Started once, this collection runs until the composition is left, and then it is
        // cancelled.
        LaunchedEffect(key1 = Unit) {
            toastManager.toasts.collect { toastEvent ->
                model.handleAction(MainActivityUiAction.ShowToast(toastEvent))
            }
        }
        // Passed on as State, not read here, so only CommonScreen recomposes on its changes.
        val uiState = model.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }
        // CommonScreen shows the model's state (the splash keeps the screen while it loads) and
        // carries out the view model's navigation and messages on the root controller.
        CommonScreen(
            navController = navController,
            uiState = uiState,
            events = model.looseStateFlow,
            onAction = model::sendAction,
            snackbarHostState = snackbarHostState,
        ) { uiModel ->
            MainActivityMainContent(
                model = uiModel,
                viewModel = model,
                activity = activity,
                state = snackbarHostState,
                controller = navController,
                navigator = navigator,
                showFeedbackDialog = showFeedbackDialog
            )
            // The update dialog of the version check: dismissing it goes on to the PIN check.
            if (uiModel.versionCheckState.showUpdateDialog) {
                // Each callback is remembered with model as key, so recompositions hand the dialog
                // the same objects while the view model stays the same.
                UpdateDialog(
                    isForce = uiModel.versionCheckState.isForce,
                    changeLog = uiModel.versionCheckState.changeLogs,
                    onUpdateAppClicked = remember(model) { MainActivityActionCallback(model, 5) as () -> Unit },
                    onDismissRequest = remember(model) { MainActivityActionCallback(model, 6) as () -> Unit },
                )
            }
            // The app lock: with a PIN set, the start asks for it (CheckPinCode after the splash
            // data); leaving the dialog closes the app, forgetting the PIN logs out.
            if (uiModel.showPinCodeDialog) {
                // Provides the activity through defaultLocal to the dialog, matching what the main
                // content provides to the rest of the app.
                CompositionLocalProvider(defaultLocal provides activity) {
                    PinCodeDialog(
                        onSuccess = remember(model) { MainActivityActionCallback(model, 3) as () -> Unit },
                        onDismiss = activity::finishAndRemoveTask,
                        onLogout = remember(model) { MainActivityActionCallback(model, 4) as () -> Unit },
                        processState = PinCodeProcessState.Confirming,
                        onBackClicked = activity::finishAndRemoveTask,
                    )
                }
            }
        }
    }
}

/**
 * Receives the plain UI model from CommonScreen together with the view model, and turns theme and
 * navigation data into system-bar settings and app callbacks.
 */
@Composable
fun MainActivityMainContent(
    model: MainActivityUiModel,
    viewModel: MainViewModel,
    activity: MainActivity,
    state: SnackbarHostState,
    controller: NavHostController,
    navigator: BottomSheetNavigator,
    showFeedbackDialog: () -> Unit,
) {
    // Reruns on every theme mode change. The status bar gets light appearance (dark icons) for
    // every mode except ThemeMode.Dark.
    LaunchedEffect(key1 = model.themeMode) {
        val insetsController = WindowInsetsControllerCompat(
            activity.window, activity.window.decorView
        )
        insetsController.isAppearanceLightStatusBars = model.themeMode != ThemeMode.Dark
    }

    // Keyed on isDark, and the detector ignores its argument, so the system night setting is not
    // consulted. Only isDark == true picks darkScrim, so a null isDark gives the light scrim.
    LaunchedEffect(key1 = model.themeMode.isDark) {
        activity.enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.auto(
                lightScrim,
                darkScrim,
            ) { _ -> model.themeMode.isDark == true },
            statusBarStyle = SystemBarStyle.auto(
                lightScrim,
                darkScrim,
            ) { _ -> model.themeMode.isDark == true }
        )
    }

    // Remembered without keys, so the lambdas keep the viewModel, controller and
    // showFeedbackDialog from the first composition. Later different arguments are not seen.
    val navActions = remember {
        Actions(
            onBackClick = MainActivityActionCallback(viewModel, 0) as () -> Unit,
            showFeedbackDialog = showFeedbackDialog,
            navigate = { route, event -> viewModel.handleAction(MainActivityUiAction.Navigate(route, event)) },
            popBackStack = { route, inclusive ->
                // Skipped unless the current entry is resumed, so repeated triggers during a
                // transition do nothing.
                if (controller.isCurrentEntryResumed) {
                    // The Boolean result is ignored, so a pop that finds no matching route does
                    // nothing.
                    controller.popBackStack(route, inclusive)
                }
            },
            navigateToTopLevel = { MainViewModelLambda(viewModel, 0).invoke(it) },
            navigateAndPop = { MainViewModelLambda(viewModel, 1).invoke(it) },
            onBonusBannerClicked = MainActivityActionCallback(viewModel, 1) as () -> Unit,
        )
    }

    // Screens under Bit24ProApp read the activity through defaultLocal and the resumed flag
    // through LocalNavResumedState.
    CompositionLocalProvider(
        defaultLocal provides activity,
        LocalNavResumedState provides controller.isCurrentEntryResumed
    ) {
        // Dark mode is derived by comparing with ThemeMode.Dark, so any other mode passes false.
        Bit24ProApp(
            remember(viewModel) { MainActivityActionCallback(viewModel, 2) as () -> Unit },
            model.themeMode == ThemeMode.Dark,
            controller,
            model.snackbarData,
            state,
            model.startDestination,
            navActions,
            navigator
        )
    }
}
