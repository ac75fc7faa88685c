package com.cytario.multi_wallet.presentation.tabs.margin.component

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.ImageWithBalloon
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.margin.SheetShowAction
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.parseBigDecimal
import java.math.BigDecimal

@Composable
public fun MarginWalletProfitOrLossSection(
    modifier: Modifier = Modifier,
    walletDataState: WalletDataState,
    isBalanceVisible: Boolean,
    selectedAssetBase: AssetBase,
    availableTradeBonusIRTAsset: String,
    availableTradeBonusUSDTAsset: String,
    availableIRTAsset: String,
    availableUSDTAsset: String,
    realizedPnlInIrt: String,
    realizedPnlInUsdt: String,
    lockedInIRT: String,
    lockedInUSDT: String,
    onTransferClicked: SheetShowAction,
    onHistoryClicked: () -> Unit,
) {
    // Computed once with no key, so later changes to realizedPnlInIrt do not update this value
    // until the composable leaves and re-enters composition.
    val features: MutableState<BigDecimal> =
        remember { mutableStateOf(realizedPnlInIrt.parseBigDecimal(7, false).divideSafely(BigDecimal.ZERO)) }

    // The loading and unavailable states render nothing; only SHOW draws the wallet content, and
    // switching between states animates.
    AnimatedContent(targetState = walletDataState) {
        when (it) {
            WalletDataState.Loading -> {}
            WalletDataState.SHOW ->
                MarginWalletAnimatedContent(
                    modifier = modifier,
                    selectedAssetBase = selectedAssetBase,
                    availableTradeBonusIRTAsset = availableTradeBonusIRTAsset,
                    availableTradeBonusUSDTAsset = availableTradeBonusUSDTAsset,
                    onTransferClicked = onTransferClicked,
                    onHistoryClicked = onHistoryClicked,
                    isBalanceVisible = isBalanceVisible,
                    availableIRTAsset = availableIRTAsset,
                    availableUSDTAsset = availableUSDTAsset,
                    lockedInIRT = lockedInIRT,
                    lockedInUSDT = lockedInUSDT,
                    realizedPnlInIrt = realizedPnlInIrt,
                    realizedPnlInUsdt = realizedPnlInUsdt,
                    features = features,
                )
            // Returning from the content lambda leaves this state empty, the same as Loading.
            WalletDataState.NOT_AVAILABLE -> return@AnimatedContent
        }
    }
}

@Composable
fun ProfitOrLossItem(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes balloonValue: Int? = null,
    contend: @Composable RowScope.(modifier: Modifier) -> Unit,
) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Only the caller's content gets the weight, so the label and optional icon keep their
        // natural width at the row's end.
        contend(this, modifier.weight(1f))
        // The icon and its trailing spacer appear together only when a drawable is given, so the
        // label never gets a gap without an icon.
        if (balloonValue != null) {
            ImageWithBalloon(
                imageResId = balloonValue,
            )

            Spacer(
                modifier = Modifier.size(currentProDimensions.iconTextSpacing),
            )
        }

        Bit24ProText(
            text = text,
            style = currentTypography.labelStyle,
            color = Bit24Theme.currentColorSystem.labelColor,
        )
    }
}
