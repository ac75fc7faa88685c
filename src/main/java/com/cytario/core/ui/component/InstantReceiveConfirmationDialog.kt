/*
 * Shows a full-width dialog listing labelled entries to confirm, and lays out one labelled row in
 * three styles. InstantReceiveConfirmationDialog turns each entry's label into its resource id and
 * its value into a String using the current context. It then passes that map, the dismiss, confirm
 * and copy callbacks and the cancel button's ViewState on to WithdrawConfirmationContent.
 * InstantReceiveConfirmationContent is a separate row composable where isSecondaryTitleColor takes
 * precedence over isTitleIconButton, and a plain value-and-label row is drawn when neither is set.
 * A copy button appears only in the isTitleIconButton layout.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import com.cytario.core.domain.asString
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.cytario.core.domain.UiText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.CurveType

import ir.myter.bit24.R

@Composable
fun InstantReceiveConfirmationDialog(
    entries: Map<UiText.StringResource, UiText>?,
    onDismiss: () -> Unit,
    cancelButtonViewState: ViewState,
    onConfirm: () -> Unit,
    onCopyClicked: (String) -> Unit
) {
    // usePlatformDefaultWidth = false lets the content decide its own width instead of being held
    // to the platform's default dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // The dialog forwards everything to WithdrawConfirmationContent, with each entry's label
        // resource and its text resolved.
        val context = LocalContext.current
        // When entries is null the safe calls short-circuit and WithdrawConfirmationContent
        // receives null, not an empty map. Because associate keeps the last value for each key,
        // two labels sharing the same resId collapse into one entry.
        WithdrawConfirmationContent(
            entries?.entries?.associate { (label, value) -> label.resId to value.asString(context) },
            onDismiss,
            cancelButtonViewState,
            onConfirm,
            onCopyClicked
        )
    }
}

/**
 * Draws one label-and-value row: primaryText is a string resource id used both as the label and to
 * pick special cases, and secondaryText is the value.
 */
@Composable
internal fun InstantReceiveConfirmationContent(
    modifier: Modifier,
    primaryText: Int,
    isTitleIconButton: Boolean,
    isSecondaryTitleColor: Boolean,
    secondaryText: String,
    onCopyClicked: (String) -> Unit
) {
    // Branches are tested in order, so when both flags are true the isSecondaryTitleColor layout
    // wins and no copy button is shown.
    when {
        isSecondaryTitleColor -> {
            Row(
                modifier = modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The start-side group always shows the R.string.returnToWallet text followed by
                // secondaryText laid out left-to-right. In this layout primaryText appears only as
                // the end-side label.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    stringResourceText(
                        text = R.string.returnToWallet,
                        style = currentTypography.body,
                        color = Bit24Theme.currentColorSystem.highlightText,
                        maxLines = 1
                    )
                    plainText(
                        text = secondaryText,
                        style = currentTypography.body.copy(textDirection = TextDirection.Ltr),
                        color = Bit24Theme.currentColorSystem.valueText,
                        maxLines = 1
                    )
                }

                // The weighted Spacer absorbs all leftover width, pushing the label to the row's
                // end.
                Spacer(modifier = Modifier.weight(1f))

                stringResourceText(
                    text = primaryText,
                    color = Bit24Theme.currentColorSystem.labelText,
                    style = currentTypography.body,
                    maxLines = 1
                )

            }
        }

        // Stacked layout: the label is aligned to the column's end, with a row holding the copy
        // button and the value beneath it.
        isTitleIconButton -> {
            Column(
                modifier = modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing)
            ) {
                stringResourceText(
                    modifier = Modifier.align(Alignment.End),
                    text = primaryText,
                    color = Bit24Theme.currentColorSystem.labelText,
                    style = currentTypography.body,
                    maxLines = 1
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Clicking hands the unchanged secondaryText to onCopyClicked.
                    Bit24ProNewIconButton(
                        iconButtonType = IconButtonType.Icon(),
                        icon = R.drawable.ic_copy,
                        onClick = { onCopyClicked(secondaryText) },
                        iconButtonSize = IconButtonSize.Small,
                        iconButtonCurvePosition = CurveType.Full,
                        backgroundColor = Color.Transparent,
                        buttonColor = Bit24Theme.currentColorSystem.iconButtonColor
                    )

                    // weight(1f) gives the value only the width left after the button, so with
                    // maxLines = 1 a long value is cut off instead of widening the row.
                    plainText(
                        modifier = Modifier
                            .weight(1f),
                        text = secondaryText,
                        style = currentTypography.body,
                        maxLines = 1
                    )
                }
            }
        }

        else -> {
            Row(
                modifier = modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With R.string.receiveTypeWithColon as the label, the R.string.bit24Wallet text
                // is shown and secondaryText is ignored; any other label shows secondaryText. Only
                // R.string.amountWithColon and R.string.yourNetReceivingAmountWithColon force Ltr,
                // and every other label uses TextDirection.Content, which follows the text itself.
                plainText(
                    text = if (primaryText == R.string.receiveTypeWithColon) stringResource(R.string.bit24Wallet) else secondaryText,
                    style = currentTypography.body.copy(
                        // Amounts are always laid out left-to-right
                        textDirection =
                        if (primaryText == R.string.amountWithColon || primaryText == R.string.yourNetReceivingAmountWithColon)
                            TextDirection.Ltr
                        else
                            TextDirection.Content
                    ),
                    maxLines = 1
                )

                Spacer(modifier = Modifier.weight(1f))

                // The label comes last, so it sits at the row's end after the Spacer.
                stringResourceText(
                    text = primaryText,
                    color = Bit24Theme.currentColorSystem.labelText,
                    style = currentTypography.body,
                    maxLines = 1
                )

            }
        }
    }
}
