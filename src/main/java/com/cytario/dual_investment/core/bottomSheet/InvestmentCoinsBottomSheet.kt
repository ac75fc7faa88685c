package com.cytario.dual_investment.core.bottomSheet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.ui.component.ModalContentWrapper
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.dual_investment.domain.entity.Coin
import kotlinx.coroutines.flow.Flow

@Composable
fun InvestmentCoinsBottomSheet(
    onDismiss: () -> Unit,
    tag: String,
    titleRes: Int,
    onItemClicked: (Coin) -> Unit,
    viewModel: InvestmentCoinsBottomSheetViewModel = hiltViewModel(),
) {
    // Collected with the lifecycle, so updates stop while the host is below STARTED and resume
    // when it comes back.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on Unit, so the callback is registered and coins are loaded once per composition
    // entry, not on every recomposition.
    LaunchedEffect(Unit) {
        // Registered before the load so a selection arriving from that load already has a callback
        // to reach.
        viewModel.setOnCoinSelected(onItemClicked)
        viewModel.loadCoins(true)
    }
    BottomSheetContent(
        state = state,
        uiLooseStateFlow = viewModel.uiLooseStateFlow,
        onDismiss = onDismiss,
        sendAction = viewModel::sendAction,
        tag = tag,
        titleRes = titleRes,
    )
}

@Composable
fun BottomSheetContent(
    state: State<InvestmentCoinsBottomSheetModel>,
    uiLooseStateFlow: Flow<InvestmentCoinsBottomSheetModel>,
    onDismiss: () -> Unit,
    sendAction: (InvestmentCoinsBottomSheetAction) -> Unit,
    tag: String,
    titleRes: Int,
) {
    val title = stringResource(titleRes)
    ModalContentWrapper(
        title = title,
        titleStyle = currentTypography().sheetTitle,
        onDismiss = onDismiss,
        paddingValues = PaddingValues(currentProDimensions().sheetContentPadding),
    ) {
        InvestmentCoinsList(state = state, uiLooseStateFlow = uiLooseStateFlow, sendAction = sendAction, tag = tag)
    }
}
