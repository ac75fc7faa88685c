/*
 * Renders a success dialog with a check icon, a title, a description and two full-width buttons,
 * and wires those buttons to navigation. The content composable holds no state and only forwards
 * clicks to the two callbacks it receives. The route composable reads the navigation controller
 * from a composition local and builds both callbacks. Accept and the close icon pop the back
 * stack, while the history button navigates to an orders route.
 */
package com.cytario.wallet.presentation.smallBalance.component.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.Bit24ProImageWithBackground
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Both callbacks are invoked directly from click handlers, and onAccept serves two controls, so it
 * must be safe to call from either.
 */
@Composable
fun ConvertAcceptedDialog(
    onAccept: () -> Unit,
    onTransactionHistory: () -> Unit,
) {
    // The clip comes before the background so the rectangle fill is cut to the rounded dialog
    // shape; in the reverse order the corners would show square. The Box stacks its children,
    // which lets the close button overlay the column.
    Box(
        modifier = Modifier
            .fillMaxWidth(1F)
            .clip(RoundedCornerShape(currentProDimensions.dialogCornerRadius))
            .background(Bit24Theme.currentColorSystem.dialogBackground, RectangleShape),
    ) {

        // The top padding equals the close button's size so the icon and title start below the
        // button overlaid in the top-end corner. The two padding modifiers add together, giving
        // dialogPadding on the sides and bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = currentProDimensions.closeButtonSize, bottom = currentProDimensions.dialogPadding)
                .padding(horizontal = currentProDimensions.dialogPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The check icon is tinted and backed with the theme's success colors, and its border
            // is transparent so only the filled background shows.
            Bit24ProImageWithBackground(
                modifier = Modifier.padding(bottom = currentProDimensions.spacingLarge),
                resId = R.drawable.ic_check,
                size = currentProDimensions.iconSize,
                containerSize = currentProDimensions.spacingLarge,
                tint = Bit24Theme.currentColorSystem.success,
                backgroundColor = Bit24Theme.currentColorSystem.successBackground,
                borderColor = Color.Transparent,
            )

            plainText(
                text = stringResource(R.string.yourRequestAccepted),
                style = currentTypography.title,
                textAlign = TextAlign.Center,
            )

            // The secondary text color and centred alignment set this description apart from the
            // title above it.
            plainText(
                text = stringResource(R.string.smallBalanceAcceptedRequestDescription),
                style = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textSecondary,
                textAlign = TextAlign.Center,
            )

            // The padding separates the buttons from the text, and each button fills the full
            // width of this column.
            Column(
                modifier = Modifier.fillMaxWidth(1f).padding(top = currentProDimensions.spacingLarge),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Bit24ProNewButton(
                    Modifier.fillMaxWidth(1f),
                    onClick = onAccept,
                    size = ButtonSize.Large,
                    text = R.string.accept
                )

                // Keeps a fixed theme gap between the two stacked buttons.
                Spacer(modifier = Modifier.height(currentProDimensions.buttonSpacing))

                // The outline style with a transparent fill marks this as the secondary action
                // beside the filled accept button.
                Bit24ProNewButton(
                    Modifier.fillMaxWidth(1f),
                    onClick = onTransactionHistory,
                    size = ButtonSize.Large,
                    type = ButtonType.Outline(
                        bgColor = Color.Transparent,
                        borderColor = Bit24Theme.currentColorSystem.outlineBorder,
                    ),
                    text = R.string.transactionHistory,
                    textColor = Bit24Theme.currentColorSystem.textPrimary,
                )
            }
        }

        // Close button overlays the top of the dialog and dismisses it like the accept button
        Bit24ProNewIconButton(
            modifier = Modifier.align(Alignment.TopEnd),
            type = IconButtonType.Icon(),
            icon = R.drawable.ic_close,
            size = IconButtonSize.Custom(
                currentProDimensions.closeButtonSize,
                currentProDimensions.closeIconSize,
                currentProDimensions.closeButtonSize
            ),
            curveType = CurveType.Full,
            backgroundColor = Color.Transparent,
            onClick = onAccept,
            color = Bit24Theme.currentColorSystem.iconColor,
        )

    }
}

@Composable
fun ConvertAcceptedDialogRoute() {
    // The controller comes from the composition local, so this route only works inside a tree that
    // provides it.
    val navController = LocalNavController.current
    // The lambdas are remembered with navController as the key, so they keep the same identity
    // across recompositions and are rebuilt only when the controller changes. The trailing Unit
    // drops popBackStack's Boolean result so the lambda matches () -> Unit.
    val acceptAction: () -> Unit = remember(navController) {
        { navController.popBackStack(); Unit }
    }
    // This action pushes the orders route on top of the current entry and does not pop this dialog
    // first.
    val transactionAction: () -> Unit = remember(navController) {
        { navController.navigate(NavRoutes.NewOrders.OrdersNavigationRoute(1)) }
    }
    // Both remembered actions are passed on unchanged, and the dialog's close icon reuses
    // acceptAction through onAccept.
    ConvertAcceptedDialog(onAccept = acceptAction, onTransactionHistory = transactionAction)
}
