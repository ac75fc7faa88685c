/*
 * Shows the confirmation card for an activated direct debit, split into a wrapper that reads
 * navigation and entity data and a stateless content composable that only lays out the card. The
 * wrapper turns the bank's badge and the contract's period into two strings, each passed through
 * orPlaceholder with "-". It hands both strings down with a close callback that pops the
 * navigation back stack. The content stacks a close icon, a tick image, a title, a description
 * built from the two strings and a confirm button. The icon and the button call the same onClose,
 * so either one dismisses the dialog the same way.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController

import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.ContractPeriod
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitBank
import com.cytario.util.common.ext.orPlaceholder

import ir.myter.bit24.R

@Composable
fun DirectDebitSuccessfulActivationDialog(
    bank: DirectDebitBank,
    contractPeriod: ContractPeriod,
) {
    // The navigator comes from LocalNavResumedState, so this dialog must be composed where that
    // local is provided; popBackStack on it is all that closing does.
    val navController: NavHostController = LocalNavResumedState.current
    // Both values go through orPlaceholder with the same "-" argument before being formatted into
    // the description text.
    val bankName = bank.badge.orPlaceholder("-")
    val contractPeriodName = contractPeriod.period.orPlaceholder("-")

    DirectDebitSuccessfulActivationContent(
        bankName = bankName,
        contractPeriodName = contractPeriodName,
        onClose = { navController.popBackStack() },
    )
}

@Composable
fun DirectDebitSuccessfulActivationContent(
    modifier: Modifier = Modifier,
    bankName: String,
    contractPeriodName: String,
    onClose: () -> Unit,
) {
    // clip comes before background, so the background painted with RectangleShape is cut to the
    // rounded corner radius; swapping the two modifiers would draw square corners behind the card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(size = currentProDimensions.dialogCornerRadius))
            .background(color = Bit24Theme.currentColorSystem.dialogBackground, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // align(Alignment.End) overrides the column's centred alignment for this button only, and
        // its padding is applied at the start and top edges only.
        IconButton(
            modifier = Modifier
                .padding(
                    start = currentProDimensions.dialogClosePadding,
                    top = currentProDimensions.dialogClosePadding,
                )
                .align(Alignment.End),
            type = IconButtonType.Icon(),
            iconRes = R.drawable.close_icon_new,
            size = IconButtonSize.Custom(
                innerPaddings = currentProDimensions.iconButtonPadding,
                iconSize = currentProDimensions.iconSize,
                radius = currentProDimensions.actionSpacing,
            ),
            border = CurveType.Full,
            backgroundColor = Color.Transparent,
            tint = Bit24Theme.currentColorSystem.iconTint,
            onClick = onClose,
        )

        renderImage(
            modifier = Modifier
                .size(size = currentProDimensions.dialogImageSize)
                .align(Alignment.CenterHorizontally),
            image = R.drawable.green_tick,
        )

        Spacer(modifier = Modifier.height(currentProDimensions.titleSpacing))

        plainText(
            modifier = Modifier.padding(
                horizontal = currentProDimensions.dialogHorizontalPadding,
            ),
            text = stringResource(R.string.directDebitActivated),
            style = currentTypography.title,
            color = Bit24Theme.currentColorSystem.textPrimary,
        )

        Spacer(modifier = Modifier.height(currentProDimensions.descriptionSpacing))

        // String.format fills the resource's placeholders in argument order, bank name first and
        // contract period second; if the string has more specifiers than these two arguments,
        // format throws during composition, while extra arguments are ignored.
        plainText(
            modifier = Modifier.padding(
                horizontal = currentProDimensions.dialogHorizontalPadding,
            ),
            text = stringResource(R.string.directDebitActivationDescription).format(bankName, contractPeriodName),
            style = currentTypography.body,
            color = Bit24Theme.currentColorSystem.textSecondary,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(currentProDimensions.actionSpacing))

        // Uses the same onClose as the close icon, so confirming and dismissing take the same
        // navigation path.
        ProNewButton(
            text = stringResource(R.string.understood),
            onClick = onClose,
            size = ButtonSize.Large,
            type = ButtonType.Fill(color = Bit24Theme.currentColorSystem.buttonPrimary),
            textColor = Bit24Theme.currentColorSystem.textOnPrimary,
        )

        // The column has no bottom padding of its own, so this spacer is the only gap below the
        // button.
        Spacer(modifier = Modifier.height(currentProDimensions.dialogBottomSpacing))

    }
}
