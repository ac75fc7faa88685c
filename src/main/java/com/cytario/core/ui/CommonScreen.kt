/*
 * Lays out a common Compose screen from a snapshot of a sticky UiState and reacts to a separate
 * flow of loose events. CommonScreen reads the current state and hands its model to every slot. It
 * chooses ListContent when listContent is given, otherwise StateContent when content is given. It
 * wraps them in a pull-to-refresh box and a gesture that hides the keyboard, then stacks the
 * bottom bar, bottom sheet, refresh indicator and SnackbarHost. HandleUiLooseState collects the
 * events once through collectLooseState, sharing the snackbar host and the snackbarData state that
 * SnackbarHost reads.
 */
package com.cytario.core.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.zIndex
import androidx.navigation.NavHostController
import com.cytario.core.domain.NetworkError
import com.cytario.core.ui.component.snackbar
import com.cytario.core.ui.model.SnackbarData
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.toaster.LocalToastManager
import com.cytario.core.ui.util.PreventScreenCapture
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.core.ui.view.ShowErrorView
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.analytics.sentry.reportException
import com.cytario.core.navigation.NavRoutes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import ir.myter.bit24.R

/**
 * Renders the top content and the body for the current sticky state
 * (error, loading, success or empty).
 */
@Composable
fun <M : UiModel> StateContent(
    modifier: Modifier, content: @Composable (M?) -> Unit,
    emptyContent: (@Composable BoxScope.(M?) -> Unit)?,
    uiModel: M?,
    fillParent: Boolean,
    backgroundColor: Color,
    contentColor: Color,

    applyInsets: Boolean,
    stickyState: UiState<M>,
    onRetry: ((UiAction) -> Unit)?,
    successContent: @Composable ColumnScope.(M) -> Unit,
) {
    // The outer Box exists so the status-bar strip declared after the Column can overlay its top
    // edge; with fillParent both fill the available space, otherwise they wrap their content.
    Box(modifier = if (fillParent) Modifier.fillMaxSize() else Modifier, contentAlignment = Alignment.TopCenter) {
        // When applyInsets is false the Column is pushed down by the status-bar height, and the
        // strip drawn at the end of the Box fills exactly that gap.
        Column(
            modifier = modifier
                .then(if (fillParent) Modifier.fillMaxSize() else Modifier)
                .background(backgroundColor)
                .then(if (!applyInsets) Modifier.statusBarsPadding() else Modifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The top content is drawn above the body in every sticky state, including error and
            // loading, so a top bar stays visible while the body changes.
            content(uiModel)
            when (stickyState) {
                is StickyState.Error -> {
                    // ErrorContent appends fillMaxSize itself, so even the plain Modifier passed
                    // without fillParent still fills the space left in the Column.
                    ErrorContent(modifier = if (fillParent) Modifier.fillMaxSize() else Modifier, stickyState, backgroundColor, onRetry)
                }
                is StickyState.Loading -> {
                    // Precedence matters here: with fillParent the indicator gets only
                    // fillMaxSize, otherwise it gets full width and at least
                    // the dimensions' loadingHeight of height.
                    LoadingIndicator(modifier = if (fillParent) Modifier.fillMaxSize() else Modifier
                        .fillMaxWidth()
                        .heightIn(min = currentProDimensions().loadingHeight),backgroundColor)
                }
                is StickyState.Success -> {
                    // A success without a model has nothing to draw.
                    uiModel?.let { successContent(it) }
                }
                is StickyState.Empty -> {
                    // The empty state fills all remaining space regardless of fillParent and
                    // centres its content.
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // invoke returns Unit, which is never null, so the default empty view
                        // appears only when emptyContent itself is null.
                        emptyContent?.invoke(this, uiModel) ?: Bit24ProEmptyView()
                    }
                }
                // Loose states are not kept as the screen state.
                else -> {}
            }
        }
        // Painted after the Column so it lies on top; while loading it is transparent so the
        // indicator shows through the status-bar area, otherwise it takes contentColor.
        if (!applyInsets) {
            Box(modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .background(if (stickyState is StickyState.Loading) Color.Transparent else contentColor)
                .statusBarsPadding())
        }
    }
}

/**
 * List variant of StateContent: the status-bar spacer sits in the Column above the top content
 * instead of overlaying it. Empty skips the LazyColumn entirely. Error and loading become a single
 * lazy item, and every other state, success included, is handed to listContent with a model that
 * may be null.
 */
@Composable
fun <M : UiModel> ListContent(
    modifier: Modifier,
    content: @Composable (M?) -> Unit,
    uiModel: M?,
    fillParent: Boolean,
    backgroundColor: Color,
    contentColor: Color,

    applyInsets: Boolean,
    stickyState: UiState<M>,
    onRetry: ((UiAction) -> Unit)?,
    emptyContent: (@Composable BoxScope.(M?) -> Unit)?,
    listContent: LazyListScope.(M?, SnackbarHostState) -> Unit,


    snackbarHostState: SnackbarHostState,
    lazyListState: LazyListState
) {
    // The Column ignores the caller's modifier; that modifier is applied only to the LazyColumn
    // further down.
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The spacer takes the status-bar height and pushes the top content and list below it, so
        // nothing here draws under the status bar.
        if (!applyInsets) {
            Box(modifier = Modifier
                .fillMaxWidth()
                .background(if (stickyState is StickyState.Loading) Color.Transparent else contentColor)
                .statusBarsPadding())
        }
        // The top content stays outside the LazyColumn, so it does not scroll with the list.
        content(uiModel)
        // Empty replaces the whole list, so listContent is not called and lazyListState is not
        // attached in this state.
        if (stickyState is StickyState.Empty) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { emptyContent?.invoke(this, uiModel) ?: Bit24ProEmptyView() }
        } else {
            // The caller's lazyListState is kept across state changes, so the scroll position
            // survives a switch from loading back to the list.
            LazyColumn(
                modifier = modifier.then(if (fillParent) Modifier.fillMaxSize() else Modifier)
                    .background(backgroundColor),
                state = lazyListState
            ) {
                // Only error and loading are intercepted; success and any other state go to
                // listContent with the snackbar host so items can show messages.
                when (stickyState) {
                    is StickyState.Error -> item {
                        // fillParentMaxSize sizes the single item to the LazyColumn's viewport,
                        // because plain fillMaxSize has no bounded height inside a lazy list.
                        ErrorContent(if (fillParent) Modifier.fillParentMaxSize() else Modifier, stickyState, backgroundColor, onRetry)
                    }
                    is StickyState.Loading -> item {
                        // Without fillParent the indicator spans the width and takes only the
                        // height of its own content.
                        LoadingIndicator(if (fillParent) Modifier.fillParentMaxSize() else Modifier.fillMaxWidth(), backgroundColor)
                    }
                    else -> listContent(uiModel, snackbarHostState)
                }
            }
        }
    }
}

// ============================================================================
// COMMON SCREEN
// ============================================================================

/**
 * Base screen: renders the screen state [uiState] (as a list when [listContent] is given, else
 * [content] on success), pull-to-refresh, the snackbar host, and handles the loose states of
 * [events]. [onAction] receives the retry action of an error and the action of a message.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <M : UiModel> CommonScreen(
    modifier: Modifier = Modifier,
    navController: NavHostController? = null,
    uiState: State<UiState<M>>,
    events: Flow<LooseState<M>> = emptyFlow(),
    onAction: ((Nothing) -> Unit)? = null,
    fillParent: Boolean = true,
    preventCapture: Boolean = false,
    shape: Shape = RectangleShape,
    backgroundColor: Color = Bit24Theme.currentColorSystem().background,
    contentColor: Color = Bit24Theme.currentColorSystem().background,
    enabled: Boolean = false,
    secondaryNavController: NavHostController? = null,
    isLoggedIn: Boolean = false,
    onRefresh: (() -> Unit)? = null,

    snackbarHostState: SnackbarHostState? = null,
    showBottomBar: Boolean = false,
    emptyContent: (@Composable BoxScope.(M?) -> Unit)? = null,
    topBar: @Composable (M?) -> Unit = {},
    bottomSheetContent: (@Composable BoxScope.(M?) -> Unit)? = null,
    bottomBar: (@Composable (M?) -> Unit)? = null,
    listContent: (LazyListScope.(M?, SnackbarHostState) -> Unit)? = null,
    listState: LazyListState = rememberLazyListState(),

    content: (@Composable ColumnScope.(M) -> Unit)? = null
) {
    // onAction takes the screen's own action type, which any screen's handler fits; the retry and
    // message actions of its states are of that type.
    @Suppress("UNCHECKED_CAST")
    val onUiAction = onAction as ((UiAction) -> Unit)?
    val keyboardController = LocalSoftwareKeyboardController.current
    // The parameter is shadowed here: when the caller passes no host state, one is remembered so
    // it survives recomposition and is shared by the SnackbarHost and the event handler.
    val snackbarHostState = snackbarHostState ?: androidx.compose.runtime.remember { androidx.compose.material3.SnackbarHostState() }
    val snackbarData: MutableState<SnackbarData?> = remember { mutableStateOf(null) }
    val stickyState = uiState.value

    // --- COMMON STATE ---
    val isRefreshing = false
    // A remembered no-op keeps the same lambda instance across recompositions; pulling is disabled
    // anyway when onRefresh is null, because pullRefresh gets enabled = false.
    val safeOnRefresh = onRefresh ?: remember { {} }
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = safeOnRefresh,
        refreshingOffset = PullRefreshDefaults.RefreshingOffset,
        refreshThreshold = PullRefreshDefaults.RefreshThreshold
    )

    // PreventScreenCapture is composed only while preventCapture is true, so toggling the flag
    // adds or removes it from composition.
    if (preventCapture) {
        PreventScreenCapture()
    }

    // The outer Box holds the screen body and the SnackbarHost as siblings; the host is declared
    // last, so it draws above the body.
    Box(modifier = if (fillParent) Modifier.fillMaxSize() else Modifier) {
        val focusManager = LocalFocusManager.current
        val coroutineScope = rememberCoroutineScope()

        // Modifier order matters: the clip applies to the background and to touch handling, and
        // pullRefresh wraps the whole body so any nested scroll inside can trigger it.
        Box(
            modifier = (if (fillParent) Modifier.fillMaxSize() else Modifier)
                .clip(shape)
                .background(backgroundColor)
                .pullRefresh(pullRefreshState, enabled = (onRefresh != null))
                .pointerInput(Unit) {
                    // With the key Unit this loop starts once and keeps running across
                    // recompositions; it handles each gesture's first down in turn.
                    awaitEachGesture {
                        // Any touch hides the keyboard and clears focus
                        awaitFirstDown(requireUnconsumed = true)
                        // The down is not consumed, so children still receive the touch; when
                        // there is no keyboard controller, focus is not cleared either.
                        if (keyboardController != null) {
                            keyboardController.hide()
                            focusManager.clearFocus()
                        }
                    }
                }
        ) {
            // Every slot (top bar, body, bottom bar, bottom sheets) receives the model from the
            // same sticky state snapshot.
            val model = stickyState.uiModel

            // Column order puts the body first and the bottom bar below it.
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                // With fillParent the body takes weight 1f, so the bottom bar keeps its own height
                // and the body gets the rest; otherwise the body wraps its content.
                Box(
                    modifier = if (fillParent) Modifier.fillMaxWidth().weight(1f) else Modifier.fillMaxWidth()
                ) {
                    // List content when given, otherwise the sticky-state content
                    if (listContent != null) {
                        // listContent wins when both are given; when neither is given, nothing is
                        // drawn here, not even topBar, because topBar travels inside these calls
                        // as content. The enabled flag is passed on as applyInsets.
                        ListContent(
                            modifier = modifier,
                            content = topBar,
                            uiModel = model,
                            fillParent = fillParent,
                            backgroundColor = backgroundColor,
                            contentColor = contentColor,
                            applyInsets = enabled,

                            stickyState = stickyState,
                            onRetry = onUiAction,
                            emptyContent = emptyContent,
                            listContent = listContent,
                            snackbarHostState = snackbarHostState,
                            lazyListState = listState
                        )
                    } else if (content != null) {
                        // Used only when listContent is null; content is drawn only in the success
                        // state and only when the model is non-null.
                        StateContent(
                            modifier = modifier,
                            content = topBar,
                            emptyContent = emptyContent,
                            uiModel = model,
                            fillParent = fillParent,
                            backgroundColor = backgroundColor,
                            contentColor = contentColor,
                            applyInsets = enabled,
                            stickyState = stickyState,
                            onRetry = onUiAction,
                            successContent = content
                        )
                    }
                }

                // The bottom bar receives the same model snapshot, including null before any model
                // exists.
                bottomBar?.invoke(model)
            }

            // It is declared after the column, so the bottom sheets draw above the screen content
            // inside the same Box.
            bottomSheetContent?.invoke(this, model)

            // PULL REFRESH INDICATOR
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter).zIndex(2f),
                scale = true
            )
        }

        // The snackbar is anchored at the top and moved below the status bar by the inset's top
        // padding, on top of the usual vertical padding.
        SnackbarHost(
            modifier = Modifier
                .background(Color.Transparent)
                .padding(vertical = currentProDimensions().verticalPadding, horizontal = currentProDimensions().horizontalPadding)
                .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                .align(Alignment.TopCenter),
            hostState = snackbarHostState,
            data = snackbarData.value
        )
    }

    // Read here in composition because collectLooseState needs a Context and runs outside
    // composition.
    val currentContext = LocalContext.current
    // An unauthorized state sends the user to the login screen.
    val onLoginRequired: () -> Unit = {
        try {
            (secondaryNavController ?: navController)?.navigate(NavRoutes.LoginNav)
        } catch (e: Exception) {
            // A navigation failure is reported and swallowed, so an unauthorized event cannot
            // crash the screen; with both controllers null nothing happens.
            reportException(e)
        }
    }
    // Only hides the keyboard; unlike the touch handler above, it does not clear focus.
    val onDismissKeyboard: () -> Unit = { keyboardController?.hide() }
    // The parameters are passed as given: isLoggedIn goes in as isLoading, showBottomBar as
    // useToast, and onAction as the message action handler.
    HandleUiLooseState(
        uiLooseStateFlow = events,
        navController = navController,
        isLoading = isLoggedIn,
        secondaryNavController = secondaryNavController,
        onDismissKeyboard = onDismissKeyboard,
        onAction = onUiAction,
        hostState = snackbarHostState,
        currentContext = currentContext,
        snackbarData = snackbarData,
        onUnauthorized = onLoginRequired,
        useToast = showBottomBar
    )
}


// ============================================================================
// COMPOSABLE HELPERS
// ============================================================================

@Composable
fun SnackbarHost(
    modifier: Modifier,
    hostState: SnackbarHostState,
    data: SnackbarData?
) {
    // Each snackbar is drawn with the current value of the snackbarData state and the message from
    // the host's current snackbar; a null value falls back to a default SnackbarData.
    androidx.compose.material3.SnackbarHost(
        hostState = hostState,
        modifier = modifier
    ) { snackbar(data = data ?: SnackbarData(), message = it.visuals.message) }
}

// ============================================================================
// HANDLE UI LOOSE STATE
// ============================================================================

/**
 * Handles UI loose states (navigation, messages).
 */
@Composable
fun <M : UiModel> HandleUiLooseState(
    uiLooseStateFlow: Flow<LooseState<M>>,
    navController: NavHostController?,
    isLoading: Boolean,
    secondaryNavController: NavHostController?,
    onDismissKeyboard: (() -> Unit)?,
    onAction: ((UiAction) -> Unit)?,
    hostState: SnackbarHostState,
    currentContext: Context,
    snackbarData: MutableState<SnackbarData?>,
    onUnauthorized: (() -> Unit)?,
    useToast: Boolean
) {
    // Without a toast manager, messages fall back to the snackbar.
    val toastManager = LocalToastManager.current


    // This scope is cancelled when the composable leaves composition and is passed to
    // collectLooseState as its scope.
    val scope = rememberCoroutineScope()
    // With the key Unit collection starts once; later changes to the flow, controllers, useToast
    // or callbacks are not picked up until this leaves composition and comes back.
    LaunchedEffect(Unit) {
        // The collection suspends for as long as the flow emits, so this effect lives as long as
        // the composable.
        uiLooseStateFlow.collectLooseState(
            navController = navController,
            onDismissKeyboard = onDismissKeyboard,
            onUnauthorized = onUnauthorized,
            globalNavController = secondaryNavController,
            context = currentContext,
            scope = scope,
            useToast = useToast,
            toastManager = toastManager,
            messageState = snackbarData,
            snackbarHostState = hostState,
            inclusive = isLoading,
            // A message's action goes to the screen's action handler.
            onMessageDismissed = { state -> (state as? LooseState.ShowMessage<*>)?.action?.let { onAction?.invoke(it) } },
        )
    }
}

// ============================================================================
// LOADING INDICATOR
// ============================================================================

@Composable
fun LoadingIndicator(modifier: Modifier, backgroundColor: Color) {
    // The background is applied after the caller's modifier, so it covers whatever size the caller
    // gave, such as fillMaxSize or full width.
    Box(
        modifier = modifier.background(backgroundColor).clickable(enabled = false, onClick = {}),
        contentAlignment = Alignment.Center
    ) {
        // The loading animation is centred in the box; the box size comes only from the caller's
        // modifier and from this child.
        Bit24ProNewLoading()
    }
}

// ============================================================================
// ERROR CONTENT
// ============================================================================

/**
 * Error state content composable.
 */
@Composable
fun ErrorContent(
    modifier: Modifier,
    stickyState: StickyState.Error<*>,
    backgroundColor: Color,
    onRetry: ((UiAction) -> Unit)?
) {
    // fillMaxSize is appended after the caller's modifier, so the box fills the space it is given
    // even when the caller passes plain Modifier.
    Box(
        modifier = modifier.background(backgroundColor).then(Modifier.fillMaxSize())
    ) {
        // The error view is given NoInternetConnection only when the state carries the no-internet
        // text's id (a failed connection); any other error shows the generic failure texts.
        // Retry passes the state's retry action to onRetry; nothing happens when either is null.
        ShowErrorView(
            modifier = Modifier.align(Alignment.Center),
            error = NetworkError.NoInternetConnection.takeIf { stickyState.message == R.string.noInternetError.toString() },
            onRetry = { stickyState.retryAction?.let { onRetry?.invoke(it) } }
        )
    }
}

// ============================================================================
// SNACKBAR MESSAGE HANDLER (for Snackbar support)
// ============================================================================

/**
 * Shows a snackbar message and handles action/close callbacks.
 */
suspend fun showSnackBarMessage(
    hostState: SnackbarHostState,
    message: String,
    actionLabel: String?,
    onAction: () -> Unit,
    onClose: () -> Unit
) {
    // showSnackbar suspends until the snackbar leaves; with a Short duration it ends as Dismissed
    // unless the action is pressed first.
    when (
        hostState.showSnackbar(
            message = message,
            actionLabel = actionLabel,
            duration = SnackbarDuration.Short
        )
    ) {
        // Exactly one of the two callbacks runs for each call: onAction when the action label is
        // pressed, onClose on any other dismissal.
        SnackbarResult.ActionPerformed -> onAction()
        SnackbarResult.Dismissed -> onClose()
    }
}
