package com.cytario.margin.core.profitLossSheet

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.CommonScreen
import com.cytario.margin.core.model.EditTpSlType
import com.cytario.margin.core.model.LimitsDataModel

import java.math.BigDecimal

import kotlinx.coroutines.flow.collectLatest

@Composable
fun ProfitLossSheetContent(
    modifier: Modifier = Modifier,
    baseCoinSymbol: String,
    quoteCoinSymbol: String,
    type: EditTpSlType,
    leverage: BigDecimal,
    side: SpotTradeSide,
    limits: LimitsDataModel?,
    onLimitsReady: (LimitsDataModel) -> Unit,
    onHasLiquidityRisk: (String) -> Unit,
    onClose: () -> Unit,
    viewModel: ProfitLossSheetViewModel = hiltViewModel()
) {
    val isTpSlEdit by remember(type) { derivedStateOf { type is EditTpSlType.Position || type is EditTpSlType.Order } }
    // A trade has no id yet, so it uses an empty string.
    val orderId by remember(type) {
        mutableStateOf(
            when (type) {
                is EditTpSlType.Order -> type.order.value
                is EditTpSlType.Position -> type.position.value
                is EditTpSlType.Trade -> ""
            }
        )
    }

    // Only the type is a key, and limits is not state, so a new limits value alone does not
    // recompute this flag; true means a fresh trade with no stored take-profit or stop-loss.
    val isPlaceOrder by remember(type) {
        derivedStateOf {
            type is EditTpSlType.Trade && limits == null
        }
    }

    // Keyed on Unit, so the defaults are applied once per composition of this sheet; later changes
    // to type, side, leverage or limits do not re-run it. Disposal clears the view model's form.
    DisposableEffect(Unit) {
        ProfitLossDefaultValueEffect(
            model = viewModel,
            type = type,
            side = side,
            quoteCoinSymbol = quoteCoinSymbol,
            baseCoinSymbol = baseCoinSymbol,
            leverage = leverage,
            isPlaceOrder = isPlaceOrder,
            isTpSlEdit = isTpSlEdit
        )
        onDispose {
            viewModel.sendAction(ProfitLossSheetUiAction.ClearModel)
        }
    }

    // These start false and are never set here, so the sheet always receives false.
    var isLiquidityRiskExceeded by remember { mutableStateOf(false) }
    var isTimeoutLiquidityRiskExceeded by remember { mutableStateOf(false) }

    // When editing an existing position or order, the risk warning stays inside this sheet as a
    // dialog; for a new trade the message is handed to the caller. Events with the flag false are
    // dropped.
    LaunchedEffect(Unit) {
        viewModel.liquidityRiskEvents
            .collectLatest { (shouldCheckLiquidityRisk, message) ->
                if (shouldCheckLiquidityRisk) {
                    if (isTpSlEdit) {
                        viewModel.sendAction(ProfitLossSheetUiAction.ShowLiquidityRiskDialog)
                    } else {
                        onHasLiquidityRisk(message)
                    }
                }
            }
    }

    // Editing is enabled only for an existing position or order, never for a new trade.
    val isProfitLossEnable by remember(isTpSlEdit) {
        derivedStateOf {
            isTpSlEdit
        }
    }

    val formAction = viewModel.uiState.collectAsState()
    val screenAction = viewModel.screenActions

    CommonScreen(
        modifier = modifier,
        formAction = formAction,
        screenAction = screenAction,
        onAction = viewModel::sendAction,
        snackbarHostState = SnackbarHostState(),
        onBottomSheetContent = {
            LaunchedEffect(Unit) {
                // On confirm, a new trade first re-runs the risk check with false, then reports
                // the limits. Missing fields become empty strings, so the caller always gets a
                // complete model.
                viewModel.confirmEvents.collectLatest { confirmed ->
                    val uiModel = viewModel.uiState.value.getUiModel() as ProfitLossSheetUiModel?
                    if (confirmed) {
                        if (!isTpSlEdit) {
                            viewModel.sendAction(ProfitLossSheetUiAction.CheckLiquidityRisk(false))
                        }
                        onLimitsReady(
                            LimitsDataModel(
                                profitValue = uiModel?.profitValue ?: "",
                                profitPercentValue = uiModel?.profitPercentValue ?: "",
                                lossValue = uiModel?.lossValue ?: "",
                                lossPercentValue = uiModel?.lossPercentValue ?: ""
                            )
                        )
                    }
                }
            }
            ProfitLossBottomSheet(
                modifier = Modifier.wrapContentHeight(),
                model = viewModel,
                enabled = isProfitLossEnable,
                onClose = onClose,
                quoteCoinSymbol = quoteCoinSymbol,
                baseCoinSymbol = baseCoinSymbol,
                side = side,
                isTpSlEdit = isTpSlEdit,
                orderId = orderId,
                isLiquidityRiskExceeded = isLiquidityRiskExceeded,
                isTimeoutLiquidityRiskExceeded = isTimeoutLiquidityRiskExceeded
            )
        },
        onBackground = {
            ProfitLossSheetScreenContent(
                modifier = it,
                model = viewModel
            )
        }
    )
}
