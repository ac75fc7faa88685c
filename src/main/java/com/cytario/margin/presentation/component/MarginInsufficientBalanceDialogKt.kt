/*
 * Presents an insufficient-balance notice as a bottom sheet inside a full-width dialog, holding an
 * alert icon, a title, an explanation and a transfer button. A back press or outside tap reaches
 * onDismissRequest, and collapsing the sheet reaches onExpansionChanged; both call onDismiss. The
 * button calls only onTransferAsset, so the caller decides whether the dialog closes after a
 * transfer starts. No state is held here; showing and hiding depend entirely on the caller
 * composing this function or not.
 */
package com.cytario.margin.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cytario.core.ui.component.Bit24ProButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24SwipeableBottomSheet
import com.cytario.core.ui.component.ButtonState.ENABLED
import com.cytario.core.ui.component.ButtonType.MEDIUM
import com.cytario.core.ui.theme.Bit24Theme
import ir.myter.bit24.R

/**
 * modifier is applied to the inner Column, not to the dialog or sheet, and the xLarge horizontal
 * padding is chained after it.
 */
@Composable
fun MarginInsufficientBalanceDialogSection(
    modifier: Modifier,
    onTransferAsset: () -> Unit,
    onDismiss: () -> Unit,
) {
    // usePlatformDefaultWidth = false removes the platform's default dialog width limit, so the
    // bottom sheet can span the full window width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // The sheet is composed already expanded and without a drag handle; a change to false is
        // treated as a dismiss, while a change to true is ignored.
        Bit24SwipeableBottomSheet(
            body = {
                Column(
                    modifier = modifier
                        .padding(horizontal = Bit24Theme.dimensions.xLarge),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(Bit24Theme.dimensions.xLarge)
                ) {
                    // A null contentDescription makes accessibility services skip the icon and
                    // rely on the two texts below it.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_alert_square),
                        contentDescription = null,
                        tint = Bit24Theme.color.background
                    )

                    Bit24ProText(
                        text = stringResource(R.string.insufficient_balance),
                        style = Bit24Theme.typography.labelXMedium,
                        textAlign = TextAlign.Center,
                        color = Bit24Theme.color.background,
                    )

                    Bit24ProText(
                        text = stringResource(R.string.transfer_your_assets_to_your_margin_wallet),
                        style = Bit24Theme.typography.labelXSmall,
                        textAlign = TextAlign.Center,
                        color = Bit24Theme.color.background,
                    )

                    // The button is always ENABLED and only forwards onTransferAsset; it does not
                    // call onDismiss itself.
                    Bit24ProButton(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = stringResource(R.string.transfer_asset),
                        type = MEDIUM,
                        textStyle = Bit24Theme.typography.labelSmall,
                        state = ENABLED,
                        color = Bit24Theme.color.backgroundPC2,
                        onClick = onTransferAsset
                    )
                }
            },
            isExpanded = true,
            displayHandle = false,
            onExpansionChanged = { if (!it) onDismiss() }
        )
    }
}
