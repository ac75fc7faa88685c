/*
 * Renders a confirmation panel for an internal transfer. It shows a header with a close icon and a
 * title, four label/value rows built by DetailRow, a divider, the receiver's mobile number centred
 * underneath, and a full-width confirm button. Every value comes in from the caller as a string.
 * The sheet only runs amount and fee through formatWithGrouping, adds the coin symbol where
 * needed, and passes the close and confirm taps to onDismiss and onAcceptClicked. It holds no
 * state of its own.
 */
package com.cytario.internalTransfer.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.CurveType
import com.cytario.util.common.ext.formatWithGrouping
import ir.myter.bit24.R

/**
 * Lays out one label/value pair across the full width. The value is emitted first and the label
 * last, so the value sits at the row's start edge and the label at its end edge. Both texts are
 * capped at one line. textDirection applies only to the value's style and defaults to Rtl; the
 * label keeps the plain body style.
 */
@Composable
fun DetailRow(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    textDirection: TextDirection = TextDirection.Rtl,
) {
    val dimens = currentProDimensions()
    val colorScheme = Bit24Theme.currentColorSystem()
    val typography = currentTypography()

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimens.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(dimens.spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        plainText(
            modifier = Modifier,
            text = value,
            style = typography.bodyStyle.copy(textDirection = textDirection),
            maxLines = 1,
        )

        // The weighted Spacer takes up all leftover width and pushes the two texts to opposite
        // edges; without it, both would sit together at the start, separated only by the spacedBy
        // gap.
        Spacer(Modifier.weight(1f))

        plainText(
            text = label,
            style = typography.bodyStyle,
            color = colorScheme.textSecondary,
            maxLines = 1,
        )
    }
}

/**
 * Here the close icon is the only way to dismiss; the bottom button calls onAcceptClicked.
 */
@Composable
fun InternalTransferDetailsSheet(
    modifier: Modifier = Modifier,
    coinPersianName: String,
    coinSymbol: String,
    amount: String,
    fee: String,
    receiverMobile: String,
    onDismiss: () -> Unit,
    onAcceptClicked: () -> Unit,
) {
    val dimens = currentProDimensions()
    val colorScheme = Bit24Theme.currentColorSystem()
    val typography = currentTypography()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = dimens.radius, topEnd = dimens.radius))
            .background(colorScheme.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(dimens.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Bit24ProNewIconButton(
                iconButtonType = IconButtonType.Icon(),
                iconRes = R.drawable.close_icon_new,
                size = IconButtonSize.Medium,
                curve = CurveType.Full,
                onClick = onDismiss
            )

            stringResourceText(
                modifier = Modifier.weight(1f).padding(vertical = dimens.radius),
                textResId = R.string.withdrawDetails,
                textStyle = typography.titleStyle,
            )
        }

        // The value is the name followed by the symbol in parentheses, so a name "Bitcoin" with
        // symbol "BTC" shows "Bitcoin (BTC)".
        DetailRow(
            modifier = Modifier,
            label = stringResource(R.string.crypto_currency),
            value = "$coinPersianName ($coinSymbol)"
        )
        Spacer(Modifier.height(dimens.itemSpacing))
        // The amount goes through formatWithGrouping and is then followed by a space and
        // coinSymbol, so "1500" with "BTC" shows the formatted number, a space, then "BTC".
        DetailRow(
            modifier = Modifier,
            label = stringResource(R.string.amount),
            value = "${amount.formatWithGrouping()} $coinSymbol",
            // The formatted amount is laid out left-to-right
            textDirection = TextDirection.Ltr
        )
        Spacer(Modifier.height(dimens.itemSpacing))
        // The network row always shows the fixed internal_transfer string and does not depend on
        // any parameter.
        DetailRow(
            modifier = Modifier,
            label = stringResource(R.string.network),
            value = stringResource(R.string.internal_transfer)
        )
        Spacer(Modifier.height(dimens.itemSpacing))
        // Unlike the amount, the fee is formatted but gets no coin symbol and keeps the default
        // Rtl value direction.
        DetailRow(
            modifier = Modifier,
            label = stringResource(R.string.fee),
            value = fee.formatWithGrouping()
        )

        // The divider is framed by two spacingLarge gaps, which separates the detail rows from the
        // receiver block more widely than the itemSpacing between rows.
        Spacer(Modifier.height(dimens.spacingLarge))
        Divider(
            modifier = Modifier.padding(
                horizontal = dimens.horizontalPadding,
            ).fillMaxWidth(),
            color = colorScheme.divider
        )
        Spacer(Modifier.height(dimens.spacingLarge))

        // align(CenterHorizontally) overrides the column's Start alignment for just this label and
        // the mobile number below it, so the two are centred as a pair.
        stringResourceText(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textResId = R.string.receiver,
            textStyle = typography.bodyStyle,
            color = colorScheme.textSecondary,
        )

        // receiverMobile is shown exactly as passed in, with no formatting.
        plainText(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = receiverMobile,
            style = typography.captionStyle
        )

        Spacer(Modifier.height(dimens.spacingLarge))
        // The confirm button fills the width minus horizontal padding and is the only control
        // wired to onAcceptClicked.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = dimens.horizontalPadding),
            size = ButtonSize.Medium,
            type = ButtonType.Fill(
                bgColor = colorScheme.primaryContainer
            ),
            text = R.string.acceptAndContinue,
            textStyle = typography.buttonStyle,
            textColor = colorScheme.textInvertedPrimary,
            onClick = onAcceptClicked,
        )
        // The trailing spacer keeps the button from touching the bottom edge of the sheet.
        Spacer(Modifier.height(dimens.spacing))
    }
}
