/*
 * Shows the confirmation card after an OTC buy or sell order and connects it to its view model.
 * OrderDetailsScreen gets the view model, collects its uiState with lifecycle awareness and hands
 * it to CommonScreen, whose content lambda draws OrderDetailsContent. Button taps in the content
 * become OrderDetailsScreenUiActions sent to model.sendAction. About one second after the content
 * first appears, a ShowRating action carrying the Context is also sent. Each value emitted on
 * model.events calls showGoogleFeedbackDialog, so the rating request and the dialog meet only
 * through the view model.
 */
package com.cytario.trade.presentation.lite.order_details

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlin.time.Duration.Companion.seconds

/**
 * Stateless: it reads only uiState.tradeDetails and orderType, and reports clicks through onEvent
 * without navigating itself. orderType selects the title and hint strings: only OTCOrderType.Buy
 * gets the buy texts, and every other value falls to the sell texts.
 */
@Composable
internal fun OrderDetailsContent(
    uiState: OrderDetailsScreenUiModel,
    orderType: OTCOrderType,
    onEvent: (OrderDetailsScreenUiActions) -> Unit,
) {
    // Vertical scroll keeps the whole card reachable when it is taller than the screen, for
    // example with large font scaling.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(currentProDimensions.spacingMedium))
        // Modifier order shapes the card. The first padding is an outer margin of screenPadding.
        // Background and border are then drawn inside that margin, and the later paddings sit
        // inside the border. Moving the background before the first padding would paint the margin
        // too.
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = currentProDimensions.screenPadding)
                .background(
                    color = Bit24Theme.currentColorSystem.cardBackground,
                    shape = RoundedCornerShape(currentProDimensions.spacingMedium)
                )
                .border(
                    width = currentProDimensions.borderWidth,
                    shape = RoundedCornerShape(currentProDimensions.spacingMedium),
                    color = Bit24Theme.currentColorSystem.cardBorder
                )
                .padding(horizontal = currentProDimensions.spacingMedium)
                .padding(top = currentProDimensions.spacingXLarge, bottom = currentProDimensions.spacingLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The spacer below reuses iconBackgroundSize, so the gap under the tick image equals
            // the image's own size.
            renderImage(
                modifier = Modifier.size(currentProDimensions.iconBackgroundSize),
                resId = R.drawable.tick_checker,
            )
            Spacer(
                Modifier.height(
                    currentProDimensions.iconBackgroundSize
                )
            )
            StyledText(
                modifier = Modifier,
                text = stringResource(
                    if (orderType == OTCOrderType.Buy) R.string.buyOrderPlaced else R.string.sellOrderPlaced
                ),
                style = currentTypography.titleMedium,
                color = Bit24Theme.currentColorSystem.textPrimary
            )
            Spacer(Modifier.height(currentProDimensions.spacingSmall))
            // The hint can wrap over several lines, so its style is copied with centered alignment
            // to match the column's centered children.
            StyledText(
                modifier = Modifier,
                text = stringResource(
                    id = if (orderType == OTCOrderType.Buy) R.string.buyOrderPlacedHint else R.string.sellOrderPlacedHint
                ),
                style = currentTypography.bodyMedium.copy(
                    textAlign = TextAlign.Center
                ),
                color = Bit24Theme.currentColorSystem.textSecondary
            )

            Spacer(Modifier.height(currentProDimensions.iconBackgroundSize))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // tradeDetails is nullable, so the safe call yields null when it is absent, and
                // orPlaceholder supplies "-" for the shown text. SpaceBetween pushes the value and
                // its label to opposite edges of the row.
                StyledText(
                    modifier = Modifier,
                    text = uiState.tradeDetails?.coinName.orPlaceholder("-"),
                    style = currentTypography.bodyMedium,
                    color = Bit24Theme.currentColorSystem.textPrimary
                )
                StyledText(
                    modifier = Modifier,
                    text = stringResource(R.string.CryptoCurrency),
                    style = currentTypography.bodyMedium,
                    color = Bit24Theme.currentColorSystem.textSecondary
                )
            }
            Spacer(Modifier.height(currentProDimensions.spacingSmall))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The placeholder is applied before formatWithGrouping, so a missing amount
                // reaches the formatter as "-". TextDirection.Ltr keeps the number before the coin
                // symbol even under a right-to-left locale, where the two parts could otherwise be
                // reordered.
                StyledText(
                    modifier = Modifier,
                    text = "${uiState.tradeDetails?.amount.orPlaceholder("-").formatWithGrouping()} ${uiState.tradeDetails?.coinSymbol.orPlaceholder("-")}",
                    style = currentTypography.bodyMedium.copy(
                        textDirection = TextDirection.Ltr
                    ),
                    color = Bit24Theme.currentColorSystem.textPrimary
                )
                StyledText(
                    modifier = Modifier,
                    text = stringResource(R.string.amount),
                    style = currentTypography.bodyMedium,
                    color = Bit24Theme.currentColorSystem.textSecondary
                )
            }

            Spacer(Modifier.height(currentProDimensions.spacingSmall))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Built the same way as the amount row: grouped total price, then priceCurrency,
                // with each part falling back to "-" and forced left-to-right.
                StyledText(
                    modifier = Modifier,
                    text = "${uiState.tradeDetails?.totalPrice.orPlaceholder("-").formatWithGrouping()} ${uiState.tradeDetails?.priceCurrency.orPlaceholder("-")}",
                    style = currentTypography.bodyMedium.copy(
                        textDirection = TextDirection.Ltr
                    ),
                    color = Bit24Theme.currentColorSystem.textPrimary
                )
                StyledText(
                    modifier = Modifier,
                    text = stringResource(R.string.payedPrice_),
                    style = currentTypography.bodyMedium,
                    color = Bit24Theme.currentColorSystem.textSecondary
                )
            }

            Spacer(Modifier.height(currentProDimensions.spacingLarge))
            // The filled primary button only emits GoToHome. Any navigation is left to whoever
            // receives the action through onEvent.
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth(),
                buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem.buttonPrimary),
                buttonSize = ButtonSize.Large,
                textStyle = currentTypography.buttonLarge,
                text = stringResource(R.string.backBackToHome),
                onClick = { onEvent(OrderDetailsScreenUiActions.GoToHome) },
            )

            Spacer(Modifier.height(currentProDimensions.spacingXSmall))
            // The secondary text-style button uses the link color and emits GoToOrderHistory
            // through the same onEvent path.
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth(),
                buttonType = ButtonType.TextButton(),
                buttonSize = ButtonSize.Large,
                textStyle = currentTypography.buttonLarge,
                textColor = Bit24Theme.currentColorSystem.textLink,
                text = stringResource(R.string.orderHistory),
                onClick = { onEvent(OrderDetailsScreenUiActions.GoToOrderHistory) },
            )
        }

        // The bottom spacer matches the top one, so the card keeps equal space above and below
        // inside the scroll area.
        Spacer(
            Modifier.height(currentProDimensions.spacingMedium)
        )
    }
}


/**
 * Entry composable for the screen. The view model defaults to hiltViewModel(), and a caller may
 * pass its own. orderType is only forwarded to OrderDetailsContent. showGoogleFeedbackDialog is
 * called once for each view-model event.
 */
@Composable
internal fun OrderDetailsScreen(
    orderType: OTCOrderType,
    showGoogleFeedbackDialog: () -> Unit,
    model: OrderDetailsScreenViewModel = hiltViewModel(),
) {

    // LocalContext can be read only during composition, so it is captured here for later use
    // inside the effect coroutine below.
    val context = LocalContext.current
    // Keyed on Unit, this effect starts once when the screen enters composition and is not
    // restarted by recomposition. collectLatest cancels a handler still running when a new event
    // arrives. The event value itself is ignored.
    LaunchedEffect(Unit) {
        model.events.collectLatest { showGoogleFeedbackDialog() }
    }

    // Collection pauses while the lifecycle is below STARTED. Events that come while the screen is
    // in the background therefore do not update the rendered state until it resumes.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    // No top bar or bottom bar is given. The screen only shows the result held in uiState.
    CommonScreen(
        navController = LocalNavController.current,
        uiState = uiState,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        modifier = Modifier,
        backgroundColor = Bit24Theme.currentColorSystem.screenBackground,
    ) { uiModel ->
        // Ask for a rating shortly after the order result is shown
        LaunchedEffect(Unit) {
            // If the content leaves composition within this second, the coroutine is cancelled and
            // ShowRating is never sent. Re-entering composition starts the one-second wait again.
            delay(1.seconds)
            // The captured context travels inside the action, and the view model answers through
            // model.events. That event reaches the collector above, which then calls
            // showGoogleFeedbackDialog.
            model.sendAction(OrderDetailsScreenUiActions.ShowRating(context))
        }
        // All actions from the content are routed to sendAction.
        OrderDetailsContent(uiModel, orderType, model::sendAction)
    }

}
