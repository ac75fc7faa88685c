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
import com.cytario.core.ui.theme.LocalThemeOverride
import com.cytario.core.ui.theme.ProDimensions
import com.cytario.core.ui.toaster.LocalToastManager
import com.cytario.core.ui.util.PreventScreenCapture
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.core.ui.view.ShowErrorView
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiModel
import kotlinx.coroutines.flow.Flow

/**
 * Renders the top content and the body for the current sticky state
 * (error, loading, success or empty).
 */
@Composable
fun StateContent(
    modifier: Modifier, content: @Composable (UiModel) -> Unit,
    emptyContent: (@Composable BoxScope.(UiModel) -> Unit)?,
    uiModel: UiModel,
    fillParent: Boolean,
    backgroundColor: Color,
    contentColor: Color,

    applyInsets: Boolean,
    stickyState: StickyState<*>,
    onRetry: ((Any) -> Unit)?,
    successContent: @Composable (UiModel, SnackbarHostState) -> Unit,

    snackbarHostState: SnackbarHostState,
) {
    Box(modifier = if (fillParent) Modifier.fillMaxSize() else Modifier, contentAlignment = Alignment.TopCenter) {
        Column(
            modifier = modifier
                .then(if (fillParent) Modifier.fillMaxSize() else Modifier)
                .background(backgroundColor)
                .then(if (!applyInsets) Modifier.statusBarsPadding() else Modifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content(uiModel)
            when (stickyState) {
                is StickyState.Error<*, *> -> {
                    ErrorContent(modifier = if (fillParent) Modifier.fillMaxSize() else Modifier, stickyState, backgroundColor, onRetry)
                }
                is StickyState.Loading<*> -> {
                    // Precedence matters here: with fillParent the indicator gets only
                    // fillMaxSize, otherwise it gets full width and at least
                    // ProDimensions.loadingMinHeight of height.
                    LoadingIndicator(modifier = if (fillParent) Modifier.fillMaxSize() else Modifier
                        .fillMaxWidth()
                        .heightIn(min = ProDimensions.loadingMinHeight),backgroundColor)
                }
                is StickyState.Success<*> -> {
                    successContent(uiModel, snackbarHostState)
                }
                is StickyState.Empty<*> -> {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // invoke returns Unit, which is never null, so Bit24ProEmptyView is shown
                        // only when emptyContent itself is null.
                        emptyContent?.invoke(this, uiModel) ?: Bit24ProEmptyView()
                    }
                }
            }
        }
        // When insets are not applied, this strip is drawn over the column's status-bar padding.
        // It is painted in contentColor, or transparent while loading so the loading background
        // shows through.
        if (!applyInsets) {
            Box(modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .background(if (stickyState is StickyState.Loading<*>) Color.Transparent else contentColor)
                .statusBarsPadding())
        }
    }
}

@Composable
fun ListContent(
    modifier: Modifier,
    content: @Composable (UiModel) -> Unit,
    uiModel: UiModel,
    fillParent: Boolean,
    backgroundColor: Color,
    contentColor: Color,

    applyInsets: Boolean,
    stickyState: StickyState<*>,
    onRetry: ((Any) -> Unit)?,
    emptyContent: (@Composable BoxScope.(UiModel) -> Unit)?,
    listContent: LazyListScope.(UiModel, SnackbarHostState) -> Unit,


    snackbarHostState: SnackbarHostState,
    lazyListState: LazyListState
) {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        if (!applyInsets) {
            // In the list variant the status-bar strip takes up space above the top bar instead of
            // overlaying it, because a Column stacks its children.
            Box(modifier = Modifier
                .fillMaxWidth()
                .background(if (stickyState is StickyState.Loading<*>) Color.Transparent else contentColor)
                .statusBarsPadding())
        }
        content(uiModel)
        // The empty state is drawn outside the LazyColumn, so lazyListState is not attached while
        // the state is Empty.
        if (stickyState is StickyState.Empty<*>) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { emptyContent?.invoke(this, uiModel) ?: Bit24ProEmptyView() }
        } else {
            LazyColumn(
                modifier = modifier.then(if (fillParent) Modifier.fillMaxSize() else Modifier)
                    .background(backgroundColor),
                state = lazyListState
            ) {
                // Error and Loading replace the whole list with a single item, so listContent is
                // called only for Success and any other non-empty state.
                when (stickyState) {
                    is StickyState.Error<*, *> -> item {
                        // fillParentMaxSize sizes the item to the LazyColumn viewport, because
                        // fillMaxSize has no bounded height inside a lazy list.
                        ErrorContent(if (fillParent) Modifier.fillParentMaxSize() else Modifier, stickyState, backgroundColor, onRetry)
                    }
                    is StickyState.Loading<*> -> item {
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
 * Base screen: renders the sticky state (as a list when [listContent] is given),
 * pull-to-refresh, the snackbar host, and handles the loose UI state flow.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CommonScreen(
    modifier: Modifier = Modifier,
    navController: NavHostController?,
    uiStickyState: State<StickyState<*>>,
    uiLooseStateFlow: Flow<Any>,
    onNavigate: ((Any) -> Unit)? = null,
    fillParent: Boolean = true,
    preventCapture: Boolean = false,
    shape: Shape = RectangleShape,
    containerColor: Color = Bit24Theme.currentColorSystem().background,
    contentColor: Color = Bit24Theme.currentColorSystem().background,
    enabled: Boolean = false,
    secondaryNavController: NavHostController? = null,
    isLoggedIn: Boolean = false,
    onRefresh: (() -> Unit)? = null,

    snackbarHostState: SnackbarHostState? = null,
    showBottomBar: Boolean = false,
    emptyContent: (@Composable BoxScope.(UiModel) -> Unit)? = null,
    topBar: @Composable (UiModel) -> Unit,
    successContent: (@Composable (UiModel, SnackbarHostState) -> Unit)? = null,
    bottomBar: (@Composable (UiModel) -> Unit)? = null,
    listContent: (LazyListScope.(UiModel, SnackbarHostState) -> Unit)? = null,
    lazyListState: LazyListState = rememberLazyListState(),

    coinRiskWarning: @Composable (UiModel, SnackbarHostState) -> Unit = { _, _ -> }
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // A caller-supplied host lets the snackbar be shared with other screens; otherwise this screen
    // keeps its own host across recompositions.
    val snackbarHostState = snackbarHostState ?: androidx.compose.runtime.remember { androidx.compose.material3.SnackbarHostState() }
    val snackbarData: MutableState<SnackbarData?> = remember { mutableStateOf(null) }
    val stickyState = uiStickyState.value

    // --- COMMON STATE ---
    val isRefreshing = false
    // The remembered no-op keeps one lambda instance across recompositions when onRefresh is null.
    // Pulling is disabled in that case anyway.
    val safeOnRefresh = onRefresh ?: remember { {} }
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = safeOnRefresh,
        refreshingOffset = PullRefreshDefaults.RefreshingOffset,
        refreshThreshold = PullRefreshDefaults.RefreshThreshold
    )

    if (preventCapture) {
        PreventScreenCapture()
    }

    Box(modifier = if (fillParent) Modifier.fillMaxSize() else Modifier) {
        val focusManager = LocalFocusManager.current
        val coroutineScope = rememberCoroutineScope()

        Box(
            modifier = (if (fillParent) Modifier.fillMaxSize() else Modifier)
                .clip(shape)
                .background(containerColor)
                .pullRefresh(pullRefreshState, enabled = (onRefresh != null))
                .pointerInput(Unit) {
                    awaitEachGesture {
                        // Any touch hides the keyboard and clears focus
                        awaitFirstDown(requireUnconsumed = true)
                        // Focus is cleared only when a keyboard controller exists, so without one
                        // the focused field keeps focus.
                        if (keyboardController != null) {
                            keyboardController.hide()
                            focusManager.clearFocus()
                        }
                    }
                }
        ) {
            // Every slot (top bar, body, bottom bar, risk warning) receives the model from the
            // same sticky state snapshot.
            val model = stickyState.uiModel

            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                // With fillParent, weight(1f) gives the body the remaining height, so bottomBar is
                // measured first and stays visible below it.
                Box(
                    modifier = if (fillParent) Modifier.fillMaxWidth().weight(1f) else Modifier.fillMaxWidth()
                ) {
                    // List content when given, otherwise the sticky-state content
                    if (listContent != null) {
                        ListContent(
                            modifier = modifier,
                            content = topBar,
                            uiModel = model,
                            fillParent = fillParent,
                            backgroundColor = containerColor,
                            contentColor = contentColor,
                            applyInsets = enabled,

                            stickyState = stickyState,
                            onRetry = onNavigate,
                            emptyContent = emptyContent,
                            listContent = listContent,
                            snackbarHostState = snackbarHostState,
                            lazyListState = lazyListState
                        )
                    } else if (successContent != null) {
                        StateContent(
                            modifier = modifier,
                            content = topBar,
                            emptyContent = emptyContent,
                            uiModel = model,
                            fillParent = fillParent,
                            backgroundColor = containerColor,
                            contentColor = contentColor,
                            applyInsets = enabled,
                            stickyState = stickyState,
                            onRetry = onNavigate,
                            successContent = successContent,
                            snackbarHostState = snackbarHostState
                        )
                    }
                }

                bottomBar?.invoke(model)
            }

            // It is declared after the column, so the risk warning draws above the screen content
            // inside the same Box.
            coinRiskWarning(model, snackbarHostState)

            // PULL REFRESH INDICATOR
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter).zIndex(2f),
                scale = true
            )
        }

        // The host is a sibling of the clipped content box, so snackbars are not clipped by shape.
        // The extra top padding pushes them below the status bar.
        SnackbarHost(
            modifier = Modifier
                .background(Color.Transparent)
                .padding(vertical = ProDimensions.verticalPadding, horizontal = ProDimensions.horizontalPadding)
                .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                .align(Alignment.TopCenter),
            hostState = snackbarHostState,
            data = snackbarData.value
        )
    }

    val currentContext = LocalContext.current
    // The theme override callback is passed on as the message-dismissed handler.
    val onMessageDismissed = LocalThemeOverride.current
    val onDismissKeyboard: () -> Unit = { keyboardController?.hide() }
    // The parameters are passed as given: isLoggedIn goes in as isLoading, showBottomBar as
    // useToast, and onNavigate as onUnauthorized.
    HandleUiLooseState(
        uiLooseStateFlow = uiLooseStateFlow,
        navController = navController,
        isLoading = isLoggedIn,
        secondaryNavController = secondaryNavController,
        onDismissKeyboard = onDismissKeyboard,
        onUnauthorized = onNavigate,
        hostState = snackbarHostState,
        currentContext = currentContext,
        snackbarData = snackbarData,
        onMessageDismissed = onMessageDismissed,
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
fun HandleUiLooseState(
    uiLooseStateFlow: Flow<Any>,
    navController: NavHostController?,
    isLoading: Boolean,
    secondaryNavController: NavHostController?,
    onDismissKeyboard: (() -> Unit)?,
    onUnauthorized: ((Any) -> Unit)?,
    hostState: SnackbarHostState,
    currentContext: Context,
    snackbarData: MutableState<SnackbarData?>,
    onMessageDismissed: (() -> Unit)?,
    useToast: Boolean
) {
    val toastManager = LocalToastManager.current


    val scope = rememberCoroutineScope()
    // The key is Unit, so this effect starts once per composition entry and is not relaunched on
    // recomposition.
    LaunchedEffect(Unit) {
        @Suppress("UNCHECKED_CAST")
        (uiLooseStateFlow as Flow<LooseState<UiModel>>).collectLooseState(
            navController = navController,
            onDismissKeyboard = onDismissKeyboard,
            // CommonScreen hands over the app's unauthorized handler here (read from LocalThemeOverride).
            onUnauthorized = onMessageDismissed,
            globalNavController = secondaryNavController,
            context = currentContext,
            scope = scope,
            useToast = useToast,
            toastManager = toastManager,
            messageState = snackbarData,
            snackbarHostState = hostState,
            inclusive = isLoading,
            // A message's action goes to the screen's action handler.
            onMessageDismissed = { state -> (state as? LooseState.ShowMessage<*, *>)?.action?.let { onUnauthorized?.invoke(it) } },
        )
    }
}

// ============================================================================
// LOADING INDICATOR
// ============================================================================

@Composable
fun LoadingIndicator(modifier: Modifier, backgroundColor: Color) {
    Box(
        modifier = modifier.background(backgroundColor).clickable(enabled = false, onClick = {}),
        contentAlignment = Alignment.Center
    ) {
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
    stickyState: StickyState.Error<*, *>,
    backgroundColor: Color,
    onRetry: ((Any) -> Unit)?
) {
    Box(
        modifier = modifier.background(backgroundColor).then(Modifier.fillMaxSize())
    ) {
        // The error view is always given NoInternetConnection, whatever the error state holds.
        // Retry passes the state's retry action to onRetry; nothing happens when either is null.
        ShowErrorView(
            modifier = Modifier.align(Alignment.Center),
            error = NetworkError.NoInternetConnection,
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
    // This suspends until the snackbar leaves the screen. Short duration means it closes by itself
    // unless the action is tapped first.
    when (
        hostState.showSnackbar(
            message = message,
            actionLabel = actionLabel,
            duration = SnackbarDuration.Short
        )
    ) {
        // Tapping the action runs only onAction, and onClose is not called as well.
        SnackbarResult.ActionPerformed -> onAction()
        // Dismissed covers both the timeout and a swipe or programmatic dismissal.
        SnackbarResult.Dismissed -> onClose()
    }
}
