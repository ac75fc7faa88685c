package com.cytario.dual_investment.presentation.termsAndAprs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.details.component.DetailsContent
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.dual_investment.presentation.conslist.ConsListLambda
import com.cytario.dual_investment.presentation.history.HistoryActionDispatcher
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.Flow

/**
 * Entry point for the terms screen. It collects the view model's sticky state and passes it, with
 * the loose state flow, to the stateless content.
 */
@Composable
fun TermsScreen(
    navController: NavHostController,
    draraLinNavHostController: NavHostController,
    viewModel: TermsAndAprsViewModel = hiltViewModel(),
) {
    // This lifecycle-aware collection only decides isLoading. The State passed down comes from the
    // separate collection on the next line.
    val uiStickyStateFlow by viewModel.uiStickyStateFlow.collectAsStateWithLifecycle()
    // Seeded with initialStickyState, so the content gets a value before the flow emits.
    val uiStickyState = viewModel.uiStickyStateFlow.collectAsState(viewModel.initialStickyState)
    val uiLooseStateFlow = viewModel.uiLooseStateFlow
    // Every sticky state other than Success, including errors, counts as loading and tints the top
    // bar.
    val isLoading = uiStickyStateFlow !is StickyState.Success
    // Remembered per view model so the action lambda stays the same across recompositions and
    // doesn't restart children.
    val sendAction: (TermsUiAction) -> Unit = remember(viewModel) {
        viewModel::sendAction
    }

    TermsScreenContent(
        navController,
        draraLinNavHostController,
        uiStickyState,
        uiLooseStateFlow,
        isLoading,
        sendAction
    )
}

/**
 * Stateless layout. It owns the three sheet states and the coroutine scope that the sheet content
 * uses to open or close them.
 */
@Composable
fun TermsScreenContent(
    navController: NavHostController,
    draraLinNavHostController: NavHostController,
    uiStickyState: State<StickyState<TermsUiState>>,
    uiLooseStateFlow: Flow<TermsUiState>,
    isLoading: Boolean,
    sendAction: (TermsUiAction) -> Unit,
) {
    val context = LocalContext.current

    val faqSheetState = rememberBottomSheetState()
    val videoSheetState = rememberBottomSheetState()
    val supportSheetState = rememberBottomSheetState()
    val scope = rememberCoroutineScope()


    CommonScreen(
        navController = navController,
        uiStickyState = uiStickyState,
        uiLooseStateFlow = uiLooseStateFlow,
        sendAction = sendAction,
        draraLinNavController = draraLinNavHostController,
        detailsContent = DetailsContent(10, sendAction),
        onClickTerm = ConsListLambda(4, sendAction),

        topBarTint = if (isLoading) Bit24Theme.currentColorSystem().loadingBackground else Bit24Theme.currentColorSystem().background,
        backgroundColor = Bit24Theme.currentColorSystem().background,
        onClickAction = remember(sendAction) { HistoryActionDispatcher(23, sendAction) },
        bottomSheetsContent = TermsBottomSheetsContent(
            faqSheetState,
            videoSheetState,
            supportSheetState,
            sendAction,
            navController,
            scope,
            context
        )
    )
}
