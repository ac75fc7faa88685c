/*
 * Shows one wallet asset in a bottom sheet: its logo, amount, IRT estimate, available and locked
 * rows, and a row of action buttons. Taps become actions sent to CryptoAssetDetailsSheetViewModel.
 * Results come back on three paths: uiState sets each button's ViewState, sheetValueFlow triggers
 * the withdraw callback, and authWarningFlow picks one of the four warning dialog toggles. A coin
 * whose isIrt is true gets only withdraw and deposit buttons. Any other coin, or none, gets fast
 * trade, trade, withdraw and deposit.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.AuthWarningType
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import com.dokar.sheets.BottomSheetValue
import ir.myter.bit24.R
import kotlinx.coroutines.flow.collectLatest

@Composable
fun CryptoAssetDetailsSheet(
    asset: Asset?,
    navController: NavHostController,
    onToggleAuthorizationInProcessWarningDialog: () -> Unit,
    onToggleUserUnauthorizedWarningDialog: () -> Unit,
    onTogglesUserAuthorizationRejectedWarningDialog: () -> Unit,
    onToggleUserWithdrawLimitedWarningDialog: () -> Unit,
    onDepositClicked: (AssetCoin?) -> Unit,
    onWithdrawClicked: (AssetCoin?) -> Unit,
    onDismissSheet: () -> Unit,
) {
    // The instance comes from the nearest ViewModelStoreOwner, so it can outlive this composable.
    // That is why its data is reset in onDispose below.
    val viewModel: CryptoAssetDetailsSheetViewModel = hiltViewModel()
    // Not keyed, so this holds the coin of the first asset shown. A later asset passed to the same
    // instance does not replace it.
    val assetCoin = remember {
        // A null asset gives a null coin. Then no status request is sent, the texts show "null",
        // and the non-Toman buttons appear with a fast-trade tap that does nothing.
        asset?.assetCoin
    }

    // Clears the view model's data when the sheet leaves composition, so the next opening does not
    // show the previous asset's state. The coin's statuses (Toman's own for Toman) and its spot
    // market are asked as it opens.
    DisposableEffect(Unit) {
        // The effect is keyed on Unit, so these requests go out once each time the sheet enters
        // composition, never on recomposition.
        assetCoin?.let { coin ->
            if (coin.isIrt) {
                // The Toman path sends a single action with no symbol; every other coin sends two
                // actions carrying its symbol.
                viewModel.sendAction(CryptoAssetDetailsSheetUiAction.GetIRTTradeStatus)
            } else {
                viewModel.sendAction(CryptoAssetDetailsSheetUiAction.GetCoinTradeStatus(coin.symbol))
                viewModel.sendAction(CryptoAssetDetailsSheetUiAction.GetProTradeStatus(coin.symbol))
            }
        }
        onDispose {
            viewModel.sendAction(CryptoAssetDetailsSheetUiAction.OnResetData)
        }
    }

    // Withdraw is opened once the sheet reports the expanded state
    LaunchedEffect(Unit) {
        // Only Expanded is acted on; every other sheet value is ignored. The lambda was captured
        // at launch, so asset here is the one from the first composition, the same source as
        // assetCoin.
        viewModel.sheetValueFlow.collectLatest {
            if (it == BottomSheetValue.Expanded) {
                onWithdrawClicked(asset?.assetCoin)
            }
        }
    }

    LaunchedEffect(Unit) {
        // Each warning type calls exactly one of the caller's toggles; the sheet itself holds no
        // dialog state.
        viewModel.authWarningFlow.collectLatest {
            when (it) {
                AuthWarningType.UnAuthorized -> onToggleUserUnauthorizedWarningDialog()
                AuthWarningType.Rejected -> onTogglesUserAuthorizationRejectedWarningDialog()
                AuthWarningType.InProcess -> onToggleAuthorizationInProcessWarningDialog()
                AuthWarningType.WithdrawLimited -> onToggleUserWithdrawLimitedWarningDialog()
            }
        }
    }

    // The sheet's body (the compiled content lambda's, on the current kit): the coin, its total and
    // value, the available and locked amounts, then the coin's actions (Toman's withdraw and
    // deposit alone).
    CommonScreen(
        navController = navController,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        fillParent = false,
        backgroundColor = Bit24Theme.colors.sheetBackground,
        content = { state ->
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = currentProDimensions.pagePadding),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            ) {
                Bit24ProAsyncImage(modifier = Modifier.size(currentProDimensions.coinIconSize), model = assetCoin?.logo)
                // Kotlin renders a null in a string template as "null". For example, value 0.5
                // with symbol BTC shows "0.5 BTC", while a null asset shows "null null".
                Bit24ProText(text = "${asset?.value} ${assetCoin?.symbol}")
                // Shows the same IRT value with an approximate-equals sign before it, in the
                // secondary text color.
                Bit24ProText(text = "\u2248 ${asset?.valueInIrt} IRT", color = Bit24Theme.colors.textSecondary)
                // Both rows build DetailRowContent from the same asset and coin, and differ only
                // in the first argument: 0 here for available, 1 below for locked. invoke(this)
                // hands it this row's RowScope.
                TitledRow(title = stringResource(R.string.available_asset)) { DetailRowContent(0, asset, assetCoin).invoke(this) }
                TitledRow(title = stringResource(R.string.locked_asset)) { DetailRowContent(1, asset, assetCoin).invoke(this) }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Comparing with == true sends a null coin, or a null isIrt result, to the
                    // else branch.
                    if (assetCoin?.isIrt == true) {
                        // Toman's: the sheet closes, then the view model leads on.
                        ClickableIconButton(
                            iconButtonType = IconButtonType.Outline(Bit24Theme.colors.outlineBorder, Bit24Theme.colors.outlineText),
                            iconRes = R.drawable.withdraw, iconTint = Bit24Theme.colors.iconPrimary,
                            buttonState = state.withdrawButtonViewState, labelRes = R.string.withdraw,
                            onClick = IrtActionClickHandler(onDismissSheet, viewModel, 0)::invoke,
                        )
                        ClickableIconButton(
                            iconButtonType = IconButtonType.Fill(Bit24Theme.colors.primaryFill),
                            iconRes = R.drawable.multi_wallet_deposit, iconTint = Bit24Theme.colors.iconPrimary,
                            buttonState = state.depositButtonViewState, labelRes = R.string.deposit,
                            onClick = IrtActionClickHandler(onDismissSheet, viewModel, 1)::invoke,
                        )
                    } else {
                        ClickableIconButton(
                            iconButtonType = IconButtonType.Outline(Bit24Theme.colors.outlineBorder, Bit24Theme.colors.outlineText),
                            iconRes = R.drawable.trade, iconTint = Bit24Theme.colors.iconPrimary,
                            buttonState = state.otcTradeButtonViewState, labelRes = R.string.fastTrade,
                            onClick = { assetCoin?.let { viewModel.sendAction(CryptoAssetDetailsSheetUiAction.GetCoinDetail(it.symbol)) } },
                        )
                        ClickableIconButton(
                            iconButtonType = IconButtonType.Outline(Bit24Theme.colors.outlineBorder, Bit24Theme.colors.outlineText),
                            iconRes = R.drawable.pro_trade, iconTint = Bit24Theme.colors.iconPrimary,
                            buttonState = state.tradeButtonViewState, labelRes = R.string.trade,
                            onClick = { viewModel.sendAction(CryptoAssetDetailsSheetUiAction.OnProTradeClicked) },
                        )
                        ClickableIconButton(
                            iconButtonType = IconButtonType.Outline(Bit24Theme.colors.outlineBorder, Bit24Theme.colors.outlineText),
                            iconRes = R.drawable.withdraw, iconTint = Bit24Theme.colors.iconPrimary,
                            buttonState = state.withdrawButtonViewState, labelRes = R.string.withdraw,
                            onClick = { viewModel.sendAction(CryptoAssetDetailsSheetUiAction.OnWithdrawClicked) },
                        )
                        ClickableIconButton(
                            iconButtonType = IconButtonType.Fill(Bit24Theme.colors.primaryFill),
                            iconRes = R.drawable.multi_wallet_deposit, iconTint = Bit24Theme.colors.iconPrimary,
                            buttonState = state.depositButtonViewState, labelRes = R.string.deposit,
                            onClick = {
                                viewModel.sendAction(CryptoAssetDetailsSheetUiAction.OnDepositClicked)
                                onDepositClicked(assetCoin)
                                onDismissSheet()
                            },
                        )
                    }
                }
            }
        },
    )
}

// The row content is laid out before the title text
@Composable
fun TitledRow(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable RowScope.() -> Unit,
) {
    // Children are spaced by itemSpacing and inset by horizontalPadding, matching the sheet's
    // button row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
        // The title always uses bodyMedium in the primary text color; callers can change only the
        // modifier.
        plainText(
            text = title,
            style = currentTypography.bodyMedium,
            color = Bit24Theme.colors.textPrimary,
        )
    }
}

@Composable
fun ClickableIconButton(
    modifier: Modifier = Modifier,
    iconButtonType: IconButtonType,
    iconRes: Int,
    iconTint: Color,
    labelColor: Color = Bit24Theme.colors.textPrimary,
    buttonState: ViewState,
    labelRes: Int,
    onClick: () -> Unit,
) {
    // The container and the inner icon button share the same onClick, so a tap on either starts
    // the same action. The container is enabled only in the Content state; its content, the icon
    // button over its label, as the compiled content (ClickableItemContent) lays it out.
    ClickableItem(
        modifier = modifier,
        enabled = buttonState is ViewState.Content,
        onClick = onClick,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // buttonState is given twice: as viewState so the button can draw that state, and
            // through the Content check as enabled. Any non-Content state therefore blocks taps on
            // both the inner button and its container.
            Bit24ProNewIconButton(
                iconButtonType = iconButtonType,
                iconRes = iconRes,
                iconTint = iconTint,
                curveType = CurveType.Full,
                viewState = buttonState,
                enabled = buttonState is ViewState.Content,
                onClick = onClick,
            )
            // labelRes is a string resource id, not text. labelColor defaults to textPrimary, and
            // no call in the sheet overrides it.
            Bit24ProText(text = labelRes, style = currentTypography.caption, color = labelColor)
        }
    }
}
