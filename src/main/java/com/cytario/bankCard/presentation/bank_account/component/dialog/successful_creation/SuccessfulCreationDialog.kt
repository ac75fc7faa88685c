/*
 * Shows a full-size success dialog after a bank card or IBAN is added. From top to bottom it has a
 * close icon, a success image, a title, a centered description and a confirm button. The account
 * type changes only the two strings: BankCard gets the card texts, and every other type gets the
 * IBAN texts. The close icon and the confirm button both call the same onDismiss. The navigation
 * wrapper supplies an onDismiss that pops the back stack down to BankCardsRoute.
 */
package com.cytario.bankCard.presentation.bank_account.component.dialog.successful_creation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProImageWithBackground
import androidx.compose.ui.platform.testTag
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.sso.bankcard.domain.entity.BankAccountType
import ir.myter.bit24.R

@Composable
fun SuccessfulCreationDialog(
    modifier: Modifier,
    type: BankAccountType,
    onDismiss: () -> Unit
) {
    // clip comes before background, so the dialog colour is painted inside the rounded corners and
    // not under them.
    Column(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(currentProDimensions().dialogCornerRadius))
            .background(Bit24Theme.currentColorSystem().dialogBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The close icon is aligned to the start edge and padded from the top and start. Its
        // Custom size takes the container size, the icon size and sectionSpacing from the current
        // dimensions. The transparent background leaves only the tinted icon visible.
        Bit24ProNewIconButton(
            modifier = Modifier
                .padding(start = currentProDimensions().closeIconPadding, top = currentProDimensions().closeIconPadding)
                .align(Alignment.Start),
            iconButtonType = IconButtonType.Icon(),
            iconResId = R.drawable.close_icon_new,
            iconButtonSize = IconButtonSize.Custom(
                currentProDimensions().iconContainerSize,
                currentProDimensions().iconSize,
                currentProDimensions().sectionSpacing
            ),
            curveType = CurveType.Full,
            backgroundColor = Color.Transparent,
            iconTint = Bit24Theme.currentColorSystem().iconTint,
            onClick = { onDismiss() }
        )
        // The success image sits on a background the same size as the close icon's container.
        Bit24ProImageWithBackground(
            Modifier.align(Alignment.CenterHorizontally),
            resId = R.drawable.toast_success,
            iconSize = currentProDimensions().successImageSize,
            backgroundSize = currentProDimensions().iconContainerSize,
            iconTint = Bit24Theme.currentColorSystem().successImageTint,
            backgroundColor = Bit24Theme.currentColorSystem().successImageBackground,
        )
        // Every gap comes from the dimension set: titleTopSpacing above the title,
        // descriptionTopSpacing above the description, and sectionSpacing above and below the
        // button.
        Spacer(modifier = Modifier.height(currentProDimensions().titleTopSpacing))
        // BankCard picks cardAddedTitle, and any other BankAccountType falls back to
        // ibanAddedTitle. Unlike the description, the title sets no textAlign.
        plainText(
            modifier = Modifier.padding(horizontal = currentProDimensions().textHorizontalPadding),
            text = stringResource(if(type == BankAccountType.BankCard) R.string.cardAddedTitle else R.string.ibanAddedTitle),
            style = currentTypography().title,
            color = Bit24Theme.currentColorSystem().textPrimary,
        )
        Spacer(modifier = Modifier.height(currentProDimensions().descriptionTopSpacing))
        plainText(
            modifier = Modifier.padding(horizontal = currentProDimensions().textHorizontalPadding),
            text = stringResource(if(type == BankAccountType.BankCard) R.string.cardAddedDescription else R.string.ibanAddedDescription),
            style = currentTypography().body,
            color = Bit24Theme.currentColorSystem().textSecondary,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        // The testTag gives UI tests a fixed handle on the confirm button. Its click dismisses
        // exactly like the close icon.
        Bit24ProNewButton(
            modifier = Modifier.testTag("bankAccountAdded:understood"),
            buttonType = ButtonType.Fill(bgColor = Bit24Theme.currentColorSystem().buttonBackground),
            text = stringResource(R.string.understood),
            textColor = Bit24Theme.currentColorSystem().buttonText,
            onClick = { onDismiss() }
        )
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
    }
}

/**
 * Navigation wrapper: dismissing the dialog closes it and the add screen under it, back to the
 * bank accounts.
 */
@Composable
fun SuccessfulCreationDialogWithNavigation(
    type: BankAccountType,
) {
    val navController = LocalNavController.current
    // inclusive = false removes every entry above BankCardsRoute but keeps that route. For
    // example, with a stack of bank cards list, add screen and this dialog, the top two entries
    // are removed.
    SuccessfulCreationDialog(
        modifier = Modifier,
        type = type,
        onDismiss = { navController.popBackStack(NavRoutes.BankCardsDestination.BankCardsRoute, inclusive = false) },
    )
}
