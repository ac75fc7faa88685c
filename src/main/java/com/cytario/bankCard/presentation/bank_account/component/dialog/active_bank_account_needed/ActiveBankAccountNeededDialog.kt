/*
 * Shows a rounded dialog card whose message string depends on the bank account type, plus a host
 * that connects the card to navigation. The card stacks a close icon, a status image, a title, the
 * type-specific message and a confirm button, with theme spacers between them. The host takes the
 * current navigation controller, so both the close icon and the button dismiss by popping the back
 * stack.
 */
package com.cytario.bankCard.presentation.bank_account.component.dialog.active_bank_account_needed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProImageWithBackground
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.sso.bankcard.domain.entity.BankAccountType
import ir.myter.bit24.R

/**
 * Holds no visibility state. Whoever composes it decides when it shows, and both exit paths call
 * the same onDismiss.
 */
@Composable
fun ActiveBankAccountNeededDialog(
    modifier: Modifier = Modifier,
    type:BankAccountType,
    onDismiss: () -> Unit
){
    // Clip comes before background, so the background colour is drawn inside the rounded corners.
    // Reversing the order would paint a square background behind the clipped content.
    Column(
        modifier = modifier
            .fillMaxWidth(fraction = 1f)
            .clip(RoundedCornerShape(currentProDimensions.boneSize600))
            .background(color = Bit24Theme.currentColorSystem.dialogBackground)
        , horizontalAlignment = Alignment.CenterHorizontally
    ){
        // align(Alignment.Start) overrides the column's centre alignment for this child only. The
        // padding comes before align, so it insets the icon from the top and start edges.
        Bit24ProNewIconButton(
            size = IconButtonSize.Custom(
                currentProDimensions.boneSize400,
                currentProDimensions.wisker,
                currentProDimensions.boneSize100
            ),
            iconRes = R.drawable.close_icon_new,
            type = IconButtonType.Icon(),
            tint = Bit24Theme.currentColorSystem.iconColor,
            modifier = Modifier.padding(
                start = currentProDimensions.boneSize500,
                top = currentProDimensions.boneSize500
            ).align(Alignment.Start),
            curveType = CurveType.Full,
            backgroundColor = Color.Transparent,
            onClick = { onDismiss() }
        )
        Bit24ProImageWithBackground(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            resId = R.drawable.red_close,
            iconTint = Bit24Theme.currentColorSystem.statusIconTint,
            backgroundColor = Bit24Theme.currentColorSystem.statusIconBackground,
            backgroundSize = currentProDimensions.iconContainerSize,
            iconSize = currentProDimensions.boneSize400
        )
        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
        plainText(
            modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding),
            text = stringResource(id = R.string.canNotDeleteBankAccountTitle),
            color = Bit24Theme.currentColorSystem.textPrimary,
            style = currentTypography.title
        )
        Spacer(modifier = Modifier.height(currentProDimensions.textSpacing))
        // BankCard selects the canNotDeleteBankCard text. Any other BankAccountType value falls to
        // the else branch and shows canNotDeleteBankIban, so a newly added type would get that
        // message too.
        plainText(
            modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding),
            text = if (type == BankAccountType.BankCard) {
                stringResource(id = R.string.canNotDeleteBankCard)
            } else {
                stringResource(id = R.string.canNotDeleteBankIban)
            },
            style = currentTypography.body,
            color = Bit24Theme.currentColorSystem.textSecondary,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(currentProDimensions.boneSize100))
        // Calls the same onDismiss as the close icon, so both ways out behave identically.
        Bit24ProNewButton(
            text = stringResource(id = R.string.understood),
            type = ButtonType.Fill(Bit24Theme.currentColorSystem.buttonPrimary),
            textColor = Bit24Theme.currentColorSystem.onButtonPrimary,
            onClick = { onDismiss() }
        )
        Spacer(
            modifier = Modifier
                .height(currentProDimensions.boneSize100)
        )
    }
}

/**
 * Dismissal here is a back-stack pop rather than a state change. Whatever entry is on top of the
 * back stack is removed.
 */
@Composable
fun ActiveBankAccountNeededDialogHost(type: BankAccountType){
    // A CompositionLocal can only be read during composition. That is why the controller is
    // captured here and not looked up inside the onDismiss lambda.
    val router = LocalNavController.current
    // Each close pops exactly one entry; a second click
    // before recomposition would pop again.
    ActiveBankAccountNeededDialog(onDismiss = { router.popBackStack() }, type = type)
}
