/*
 * Shows a confirmation dialog for deleting a bank IBAN: a close button, a warning image, a title,
 * a description that embeds the IBAN with spaces between its parts, and decline and delete
 * buttons. RemoveBankIbanDialog gets its view model from Hilt and collects that view model's UI
 * state with the lifecycle. It hands the state to CommonScreen, which renders
 * RemoveBankIbanDialogContent with it. User choices flow back as RemoveBankIbanDialogUiActions
 * through the view model's sendAction: closing and declining send Dismiss, and confirming sends
 * RemoveAccount. The IBAN comes from the caller, while the UI model carries only the delete
 * button's view state.
 */
package com.cytario.bankCard.presentation.bank_account.component.dialog.remove_iban

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProImageWithBackground
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.CurveType
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import ir.myter.bit24.R

@Composable
fun RemoveBankIbanDialogContent(
    modifier: Modifier = Modifier,
    state: RemoveBankIbanDialogUiModel,
    bankIban: BankIban,
    sendAction: (RemoveBankIbanDialogUiActions) -> Unit
) {

    // Cached per ibanNumber, so the splitting reruns only when the number changes, not on each
    // recomposition caused by a new button state.
    val formattedIban = remember(bankIban.ibanNumber) {
        // A null number becomes an empty string, which fails the prefix check below and is shown
        // as empty text.
        val rawIban = bankIban.ibanNumber ?: ""
        // Splits an IR IBAN into country code, check digits, bank code and groups of four digits
        if (rawIban.startsWith("IR") && rawIban.length == 26) {
            // Only input of exactly 26 characters starting with uppercase "IR" is split, so
            // lowercase or already spaced input takes the else branch.
            val countryCode = rawIban.substring(0, 2)
            val checkDigits = rawIban.substring(2, 4)
            val bankCodePart = rawIban.substring(4, 8)
            // For a 26-character input this tail is the last 18 characters.
            val accountNumberPart = rawIban.substring(8)

            // Example: the 18-character tail chunks into 4, 4, 4, 4 and 2 characters, so the
            // result reads IR, two check digits, four characters, then five space-separated
            // groups.
            val formattedAccountNumber = accountNumberPart.chunked(4).joinToString(" ")

            "$countryCode $checkDigits $bankCodePart${" "}$formattedAccountNumber"
        } else {
            // Any other input is shown exactly as stored.
            rawIban
        }
    }

    // Clip comes before background so the dialog colour is drawn inside the rounded corners, and
    // swapping them would paint square corners.
    Column(
        modifier.fillMaxWidth()
            .clip(RoundedCornerShape(currentProDimensions.largeCornerRadius))
            .background(Bit24Theme.currentColorSystem.dialogBackground),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Pushed to the end edge of the otherwise centred column, and it sends the same Dismiss as
        // the decline button.
        Bit24ProNewIconButton(
            modifier = Modifier
                .padding(start = currentProDimensions.closeButtonPadding, top = currentProDimensions.closeButtonPadding)
                .align(Alignment.End),
            type = IconButtonType.Icon(),
            size = IconButtonSize.Custom(
                currentProDimensions.iconContainerSize,
                currentProDimensions.verticalSpacing,
                currentProDimensions.iconSize
            ),
            curveType = CurveType.Full,
            backgroundColor = Color.Transparent,
            iconRes = R.drawable.close_icon_new,
            tint = Bit24Theme.currentColorSystem.iconTint,
            onClick = { sendAction(RemoveBankIbanDialogUiActions.Dismiss) }
        )
        Bit24ProImageWithBackground(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            resId = R.drawable.toast_warning,
            backgroundSize = currentProDimensions.imageContainerSize,
            iconSize = currentProDimensions.iconContainerSize,
            backgroundColor = Bit24Theme.currentColorSystem.warningBackground,
            iconTint = Bit24Theme.currentColorSystem.warningIcon
        )
        Spacer(modifier = Modifier.height(currentProDimensions.mediumSpacing))
        Bit24ProText(
            modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding),
            text = stringResource(R.string.deleteBankIbanTitle),
            style = currentTypography.titleMedium,
            color = Bit24Theme.currentColorSystem.textPrimary
        )
        Spacer(modifier = Modifier.height(currentProDimensions.smallSpacing))
        Bit24ProText(
            modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding),
            text = stringResource(R.string.deleteBankIbanDescription).format("\n$formattedIban\n"),
            style = currentTypography.bodyMedium,
            textAlign = TextAlign.Center,
            color = Bit24Theme.currentColorSystem.textSecondary
        )
        Spacer(modifier = Modifier.height(currentProDimensions.verticalSpacing))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.mediumSpacing),
            verticalAlignment = Alignment.Bottom
        ) {
            Bit24ProNewButton(
                modifier = Modifier.weight(1F),
                size = ButtonSize.Medium,
                type = ButtonType.Outline(Color.Transparent, borderColor = Bit24Theme.currentColorSystem.outlineBorder),
                text = stringResource(R.string.decline),
                textColor = Bit24Theme.currentColorSystem.textPrimary,
                onClick = { sendAction(RemoveBankIbanDialogUiActions.Dismiss) }
            )
            // Only this button reads state.buttonViewState, so changes to that state affect the
            // delete button and leave the decline button as it is.
            Bit24ProNewButton(modifier = Modifier.weight(1F),
                size = ButtonSize.Medium,
                type = ButtonType.Fill(
                    bgColor = Bit24Theme.currentColorSystem.dangerFill
                ),
                text = stringResource(R.string.yesDelete),
                textColor = Bit24Theme.currentColorSystem.textOnFill,
                state = state.buttonViewState,
                onClick = { sendAction(RemoveBankIbanDialogUiActions.RemoveAccount) })
        }
        Spacer(modifier = Modifier.height(currentProDimensions.verticalSpacing))
    }
}

/**
 * The bankIban goes straight to the content, and the same viewModel::sendAction serves both as
 * CommonScreen's onAction and as the buttons' callback.
 */
@Composable
fun RemoveBankIbanDialog(
    bankIban: BankIban,
    viewModel: RemoveBankIbanDialogViewModel = hiltViewModel()
) {
    CommonScreen(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(),
        navController = LocalNavController.current,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        shape = RoundedCornerShape(currentProDimensions.mediumSpacing),
        fillParent = false,
        content = { model ->
            RemoveBankIbanDialogContent(
                state = model,
                bankIban = bankIban,
                sendAction = viewModel::sendAction
            )
        }
    )
}
