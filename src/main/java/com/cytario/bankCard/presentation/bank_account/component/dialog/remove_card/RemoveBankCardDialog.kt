/*
 * Builds a dialog that asks the user to confirm removing a bank card. RemoveBankCardDialog
 * connects a Hilt-provided RemoveBankCardDialogViewModel to CommonScreen, which passes the
 * collected ui model to RemoveBankCardDialogContent together with the card given by the caller.
 * The content keeps no state of its own apart from a remembered, formatted card number. It draws a
 * close icon, a warning image, a title, a description that contains the card number, and a row
 * with decline and confirm buttons. Every user choice goes back as a RemoveBankCardDialogUiActions
 * value through sendAction, and only the confirm button reads anything from the ui model.
 */
package com.cytario.bankCard.presentation.bank_account.component.dialog.remove_card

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
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.Bit24ProImageWithBackground
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * Stateless body of the dialog. The card is used only for display, and the actions sent through
 * sendAction carry no card data.
 */
@Composable
internal fun RemoveBankCardDialogContent(
    modifier: Modifier = Modifier,
    state: RemoveBankCardDialogUiModel,
    bankCard: BankCard,
    sendAction: (RemoveBankCardDialogUiActions) -> Unit
) {
    // Clip comes before background, so the background is painted inside the rounded shape. If the
    // order were swapped, the background would be drawn square under the clipped content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(currentProDimensions.largeCornerRadius))
            .background(Bit24Theme.currentColorSystem.dialogBackground),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Aligned to the start, which overrides the column's centered alignment. It sends the same
        // Dismiss as the decline button, so the view model cannot tell the two close paths apart.
        Bit24ProNewIconButton(
            modifier = modifier
                .padding(
                    top = currentProDimensions.closeButtonPadding,
                    start = currentProDimensions.closeButtonPadding,
                )
                .align(Alignment.Start),
            tint = Bit24Theme.currentColorSystem.iconTint,
            type = IconButtonType.Icon(),
            iconRes = R.drawable.close_icon_new,
            size = IconButtonSize.Custom(
                currentProDimensions.iconContainerSize,
                currentProDimensions.verticalSpacing,
                currentProDimensions.iconSize
            ),
            curveType = CurveType.Full,
            backgroundColor = Color.Transparent,
            onClick = {
                sendAction(RemoveBankCardDialogUiActions.Dismiss)
            }
        )

        Bit24ProImageWithBackground(
            modifier = modifier.align(Alignment.CenterHorizontally),
            resId = R.drawable.toast_warning,
            backgroundSize = currentProDimensions.imageContainerSize,
            iconSize = currentProDimensions.iconContainerSize,
            backgroundColor = Bit24Theme.currentColorSystem.warningBackground,
            iconTint = Bit24Theme.currentColorSystem.warningIcon,
        )

        Spacer(modifier = modifier.height(currentProDimensions.mediumSpacing))

        plainText(
            modifier = modifier.padding(horizontal = currentProDimensions.horizontalPadding),
            text = stringResource(id = R.string.deleteBankCardTitle),
            textStyle = currentTypography.titleMedium,
            textColor = Bit24Theme.currentColorSystem.textPrimary
        )

        Spacer(modifier = modifier.height(currentProDimensions.smallSpacing))

        // Card number split into groups of four, in reverse order
        val cardNumber = remember {
            // Only whole groups are reversed; digits inside each group keep their order. For
            // example, "AAAABBBBCCCCDDDD" becomes "DDDD CCCC BBBB AAAA". A length that is not a
            // multiple of four leaves a short last chunk, which ends up first: "123456" becomes
            // "56 1234".
            bankCard.cardNumber.orPlaceholder("-").chunked(4).reversed().joinToString(" ")
        }

        // The description resource is formatted with one argument. The number is wrapped in line
        // breaks so it sits on its own line between the surrounding text.
        plainText(
            modifier = modifier.padding(horizontal = currentProDimensions.horizontalPadding),
            text = stringResource(R.string.deleteBankCardDescription).format(
                "\n$cardNumber\n"
            ),
            textStyle = currentTypography.bodyMedium,
            textColor = Bit24Theme.currentColorSystem.textSecondary,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = modifier.height(currentProDimensions.verticalSpacing))

        // The row is padded like the texts above it, so the buttons line up with them.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.mediumSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both buttons use weight 1f, so they split the width left after the spacedBy gap
            // equally.
            Bit24ProNewButton(
                modifier = modifier.weight(1f),
                text = stringResource(R.string.decline),
                size = ButtonSize.Medium,
                type = ButtonType.Outline(
                    bgColor = Color.Transparent,
                    borderColor = Bit24Theme.currentColorSystem.outlineBorder
                ),
                textColor = Bit24Theme.currentColorSystem.textPrimary,
                onClick = {
                    sendAction(RemoveBankCardDialogUiActions.Dismiss)
                }
            )

            // The only element that reads the ui model. Its view state comes from
            // RemoveBankCardDialogUiModel.buttonViewState, which starts as Content.
            Bit24ProNewButton(
                modifier = modifier.weight(1f),
                text = stringResource(R.string.yesDelete),
                size = ButtonSize.Medium,
                type = ButtonType.Fill(
                    bgColor = Bit24Theme.currentColorSystem.dangerFill
                ),
                textColor = Bit24Theme.currentColorSystem.textOnFill,
                state = state.buttonViewState,
                onClick = {
                    sendAction(RemoveBankCardDialogUiActions.RemoveCard)
                }
            )
        }

        Spacer(
            modifier = modifier.height(currentProDimensions.verticalSpacing)
        )
    }
}

/**
 * Entry point for the dialog. The caller supplies the card, and the view model defaults to a Hilt
 * instance.
 */
@Composable
fun RemoveBankCardDialog(
    bankCard: BankCard,
    viewModel: RemoveBankCardDialogViewModel = hiltViewModel(),
) {
    // CommonScreen receives the ui state collected with lifecycle awareness, so collection pauses
    // while the lifecycle is below STARTED. It also receives the view model's event flow and
    // action handler, and hands each model to the content lambda. animateContentSize animates any
    // change in the dialog's height.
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
            RemoveBankCardDialogContent(
                state = model,
                bankCard = bankCard,
                sendAction = viewModel::sendAction
            )
        }
    )
}
