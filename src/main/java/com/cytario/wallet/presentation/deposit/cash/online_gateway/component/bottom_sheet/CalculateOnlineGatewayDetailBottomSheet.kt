/*
 * Renders a bottom sheet that shows a payment breakdown for an online-gateway deposit and lets the
 * user confirm or close it. The top-level composable gets a view model and passes CommonScreen its
 * UI state, its looseStateFlow as events and its sendAction handler. In the content lambda it
 * draws SheetHeader, then PaymentDetailsContent with the current UI model. Both child composables
 * keep no state: they read values from the model and report clicks upward as
 * CalculateOnlineGatewayDetailBottomSheetUiActions, so all payment and closing logic lives behind
 * sendAction.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.component.bottom_sheet

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.formatAsToman
import ir.myter.bit24.R
import kotlinx.collections.immutable.persistentMapOf

/**
 * The view model defaults to a Hilt-provided instance, so callers normally pass nothing. uiState
 * is collected with collectAsStateWithLifecycle, so collection pauses while the lifecycle is below
 * started.
 */
@Composable
fun CalculateOnlineGatewayDetailBottomSheet(
    model: CalculateOnlineGatewayDetailBottomSheetViewModel = hiltViewModel(),
) = CommonScreen(
    modifier = Modifier.fillMaxWidth().animateContentSize(),
    navController = LocalNavController.current,
    uiState = model.uiState.collectAsStateWithLifecycle(),
    events = model.looseStateFlow,
    onAction = model::sendAction,
    fillParent = false,
    backgroundColor = Bit24Theme.currentColorSystem.surface,
) { uiModel ->
    SheetHeader(
        onClose = { model.sendAction(CalculateOnlineGatewayDetailBottomSheetUiActions.CloseSheet) },
    )
    // The content gets the same sendAction reference as the close icon, so confirming and closing
    // both go through one action pipeline.
    PaymentDetailsContent(
        model = uiModel,
        onAction = model::sendAction,
    )
}

/**
 * Draws two label/value rows, a divider, the final payable amount and the confirm button, all read
 * from the given UI model.
 */
@Composable
fun PaymentDetailsContent(
    model: CalculateOnlineGatewayDetailBottomSheetUiModel,
    onAction: (CalculateOnlineGatewayDetailBottomSheetUiActions) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = currentProDimensions.horizontalPadding)
            .padding(bottom = currentProDimensions.horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Rows are keyed by their localized label in an insertion-ordered persistent map, so the
        // amount row is drawn before the fee row. If both labels resolved to the same text, the
        // later entry would replace the first and only one row would show. The map is rebuilt on
        // every recomposition.
        val rows = persistentMapOf(
            stringResource(R.string.paymentAmount) to model.requestedAmount.formatAsToman(),
            stringResource(R.string.paymentFee) to model.wage.formatAsToman()
        )

        // A spacer follows every row, including the last one.
        rows.forEach { (label, value) ->
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The value is emitted before the label, so with SpaceBetween the value sits at
                // the start edge and the label at the end edge of the current layout direction.
                StyledText(
                    text = value.orPlaceholder("-"),
                    textColor = Bit24Theme.currentColorSystem.textPrimary,
                    textStyle = currentTypography.body,
                )
                StyledText(
                    text = label,
                    textColor = Bit24Theme.currentColorSystem.textSecondary,
                    textStyle = currentTypography.body
                )
            }
            Spacer(modifier = Modifier.height(currentProDimensions.spacing))
        }

        // This spacer adds to the one after the last row, so the gap above the divider is two
        // spacing units.
        Spacer(modifier = Modifier.height(currentProDimensions.spacing))
        HorizontalDivider(
            color = Bit24Theme.currentColorSystem.divider,
        )
        Spacer(modifier = Modifier.height(currentProDimensions.buttonHeight))
        StyledText(
            text = stringResource(R.string.finalPayableAmount),
            textColor = Bit24Theme.currentColorSystem.textSecondary,
            textStyle = currentTypography.body
        )
        // The final amount uses caption style while the rows use body style. Its value is
        // formatted first and then passed to orPlaceholder with "-".
        StyledText(
            text = model.calculationDetail.formatAsToman().orPlaceholder("-"),
            textStyle = currentTypography.caption,
            textColor = Bit24Theme.currentColorSystem.textPrimary
        )
        Spacer(modifier = Modifier.height(currentProDimensions.buttonHeight))

        // The button's view state comes from buttonViewState, so the view model controls it. A
        // click only sends HandlePayment.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.Large,
            text = R.string.confirmAndPay,
            viewState = model.buttonViewState,
            onClick = { onAction(CalculateOnlineGatewayDetailBottomSheetUiActions.HandlePayment) },
        )
    }
}

/**
 * Draws a close icon and the sheet title, and forwards close clicks to onClose.
 */
@Composable
fun SheetHeader(
    onClose: () -> Unit,
) {
    // A Box stacks its children, so the close button and the title column occupy the same area.
    // The button is pinned to the top-start corner, and the title is laid out across the full
    // width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Bit24Theme.currentColorSystem.surface,
                shape = RectangleShape
            )
            .padding(horizontal = currentProDimensions.gap),
        contentAlignment = Alignment.TopStart
    ) {
        // The background is passed as Color.Unspecified, and the size is a custom set of dimension
        // tokens rather than a preset IconButtonSize.
        Bit24ProNewIconButton(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(vertical = currentProDimensions.gap),
            type = IconButtonType.Icon(),
            icon = R.drawable.close_icon_new,
            size = IconButtonSize.Custom(
                cSize = currentProDimensions.buttonHeight,
                cContentPadding = currentProDimensions.iconPadding,
                cIconSize = currentProDimensions.iconSize
            ),
            curveType = CurveType.Full,
            backgroundColor = Color.Unspecified,
            tint = Bit24Theme.currentColorSystem.iconTint,
            onClick = onClose
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = currentProDimensions.spacing,
                    vertical = currentProDimensions.bottomPadding
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is limited to one line with an ellipsis. TextAlign.Right is absolute, so
            // it stays right-aligned whatever the layout direction.
            StyledText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.paymentDetails),
                textStyle = currentTypography.title,
                textColor = Bit24Theme.currentColorSystem.textPrimary,
                textAlign = TextAlign.Right,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
