/*
 * Tells the user their wallet balance is too low for an OTC order and offers a deposit.
 * ZeroBalanceDialog is stateless: it draws the illustration, the messages, a deposit button and a
 * close button, and hands both actions to callbacks. ZeroBalanceDialogWithNav supplies those
 * callbacks from the current nav controller. Closing pops the back stack, and depositing goes
 * through navigateToDeposit.
 */
package com.cytario.trade.presentation.lite.component.dialog.zero_balance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import ir.myter.bit24.R

@Composable
fun ZeroBalanceDialog(
    orderType: OTCOrderType,
    symbol: String,
    faName:String,
    navigateBack: () -> Unit,
    navigateToWallet : () -> Unit
) {
    // Clipping and the background both use the same rounded shape, so the content and the fill
    // share the corners.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(currentProDimensions.cornerRadius))
            .background(
                Bit24Theme.currentColorSystem.backgroundPrimary,
                RoundedCornerShape(currentProDimensions.cornerRadius)
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = currentProDimensions.contentPadding
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(currentProDimensions.topSpacing))
            renderImage(
                modifier = Modifier
                    .size(
                        currentProDimensions.illustrationSize
                    ), image = R.drawable.deposit_and_withdrawal
            )
            Spacer(modifier = Modifier.height(currentProDimensions.spacingLarge))
            plainText(
                text = stringResource(R.string.increaseWalletBalance),
                style = currentTypography.title,
                color = Bit24Theme.currentColorSystem.textPrimary
            )
            Spacer(modifier = Modifier.height(currentProDimensions.spacingSmall))
            // Only OTCOrderType.Buy gets the buy message; every other order type gets the sell
            // message.
            plainText(
                text =if(orderType == OTCOrderType.Buy) stringResource(R.string.insufficientBalanceToBuy) else stringResource(R.string.insufficientBalanceToSell),
                style = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textPrimary,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(currentProDimensions.spacingSmall))
            // The balance argument is the literal "0", since this dialog is shown for an empty
            // balance. For example, a symbol of "USDT" yields the available-balance text built
            // from "0" and "USDT".
            plainText(
                text = stringResource(R.string.availableBalanceCoin,"0",symbol),
                style = currentTypography.caption,
                color = Bit24Theme.currentColorSystem.textSecondary
            )
            Spacer(modifier = Modifier.height(currentProDimensions.spacingLarge))
            // The label is built from faName, and a tap only calls navigateToWallet, leaving the
            // routing to the caller.
            Bit24ProNewButton(buttonType = ButtonType.Fill(bgColor = Bit24Theme.currentColorSystem.buttonPrimary),
                text = stringResource(R.string.deposit_,faName),
                textColor = Bit24Theme.currentColorSystem.textOnButton,
                backgroundColor = Bit24Theme.currentColorSystem.primary,
                horizontalPadding = currentProDimensions.contentPadding,
                leadingIconRes = R.drawable.deposit,
                onClick = { navigateToWallet() })
            Spacer(modifier = Modifier.height(currentProDimensions.bottomSpacing))
        }
        // Declared after the Column inside the Box, so it is drawn above the content at the Box's
        // default top-start position.
        Bit24ProNewIconButton(
            modifier = Modifier.padding(vertical = currentProDimensions.headerPadding),
            type = IconButtonType.Icon(),
            size = IconButtonSize.Custom(
                currentProDimensions.iconButtonSize,
                currentProDimensions.iconSize,
                currentProDimensions.spacingLarge
            ),
            icon = R.drawable.close_icon_new,
            curveType = CurveType.Full,
            backgroundColor = Color.Transparent,
            onClick = navigateBack
        )
    }
}


@Composable
fun ZeroBalanceDialogWithNav(orderType: OTCOrderType, symbol: String,faName:String) {
    val nav = LocalNavController.current
    // Both callbacks capture the same nav controller; the deposit path receives symbol and faName
    // unchanged from this wrapper's arguments.
    ZeroBalanceDialog(orderType = orderType, symbol = symbol, faName = faName,navigateBack = { nav.popBackStack() }, navigateToWallet = { nav.navigateToDeposit(symbol, faName) })
}

/**
 * The deposit of [symbol] in the dialog's place, as the form's deposit buttons go: Toman's cash
 * deposit, a coin's network chooser.
 */
private fun NavHostController.navigateToDeposit(symbol: String, faName: String) {
    // Popping first takes the dialog off the back stack, so going back from the deposit
    // destination does not return to this dialog.
    popBackStack()
    // The symbol is compared exactly. "IRT" opens DepositScreenRoute with no arguments. Any other
    // value, for example "BTC", opens NetworkChooserBottomSheetRoute carrying that symbol and
    // faName.
    navigate(if (symbol == "IRT") NavRoutes.Wallet.DepositScreenRoute() else NavRoutes.Wallet.NetworkChooserBottomSheetRoute(symbol = symbol, faName = faName))
}
