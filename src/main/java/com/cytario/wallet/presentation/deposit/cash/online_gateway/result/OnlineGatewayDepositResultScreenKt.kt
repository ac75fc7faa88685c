/*
 * Shows the result of an online gateway wallet deposit. The screen entry point gets its view model
 * from Hilt and passes the view model's UI state, events and action handler to CommonScreen.
 * CommonScreen's content lambda hands a model to the content composable, which picks the success
 * or failure layout from the model's isSuccessful flag. Every button and clickable sends an
 * OnlineGatewayDepositResultScreenUiActions value back through onAction, which ends in the view
 * model's sendAction.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProImageWithBackground
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.formatWithGrouping
import ir.myter.bit24.R

/**
 * Stateless layout driven only by the model and the onAction callback, so it can be rendered
 * without a view model. The Box centers the column when its content is shorter than the screen.
 */
@Composable
fun OnlineGatewayDepositResultScreenContent(
    model: OnlineGatewayDepositResultScreenUiModel,
    onAction: (OnlineGatewayDepositResultScreenUiActions) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // verticalScroll lets the column scroll when it is taller than the screen, and
        // rememberScrollState keeps the scroll position across recompositions.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // isSuccessful is the only field read here; amount is read by both branches.
            if (model.isSuccessful) {
                SuccessContent(model = model, onAction = onAction)
            } else {
                FailureContent(model = model, onAction = onAction)
            }
        }
    }
}

/**
 * Has no layout container of its own, so its children stack only because the caller emits them
 * inside a Column. Calling it elsewhere would lose the vertical stacking.
 */
@Composable
fun SuccessContent(
    model: OnlineGatewayDepositResultScreenUiModel,
    onAction: (OnlineGatewayDepositResultScreenUiActions) -> Unit,
) {
    // The success badge uses largeSpace as its background size and the default icon size.
    Bit24ProImageWithBackground(
        icon = R.drawable.ic_tick,
        background = Bit24Theme.currentColorSystem().successBackground,
        iconTint = Bit24Theme.currentColorSystem().onStatusIcon,
        backgroundSize = currentProDimensions().largeSpace,
    )

    Spacer(modifier = Modifier.height(currentProDimensions().mediumSpace))

    Bit24ProText(
        text = stringResource(R.string.successfulOnlineGatewayDeposit),
        style = currentTypography().title,
    )

    // Vertical spacer
    Spacer(modifier = Modifier.height(currentProDimensions().mediumSpace))

    // Builds one annotated line: the cost label, a space, the amount, a space, then the toman
    // string. Only the amount span is colored primary; the rest takes the textPrimary color passed
    // below.
    StyledText(
        text = buildAnnotatedString {
            append(stringResource(R.string.costWithColon))
            append(" ")
            withStyle(SpanStyle(color = Bit24Theme.currentColorSystem().primary)) {
                // The amount goes through the formatWithGrouping extension before it is shown.
                append(model.amount.formatWithGrouping())
            }
            append(" ")
            append(stringResource(R.string.toman))
        },
        style = currentTypography().body,
        color = Bit24Theme.currentColorSystem().textPrimary,
    )

    Spacer(modifier = Modifier.height(currentProDimensions().extraLargeSpace))

    // The primary success action sends GoBack.
    Bit24ProNewButton(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions().largeSpace),
        size = ButtonSize.Large,
        text = R.string.backBackToHome,
        onClick = {
            onAction(OnlineGatewayDepositResultScreenUiActions.GoBack)
        },
    )

    Spacer(modifier = Modifier.height(currentProDimensions().mediumSpace))

    // The text is passed as a resource id here, while the title above passes a string already
    // resolved with stringResource.
    Bit24ProText(
        modifier = Modifier.padding(horizontal = currentProDimensions().largeSpace),
        text = R.string.WalletDepositSuccessInfo_,
        style = currentTypography().body,
        textAlign = TextAlign.Center,
    )

    Spacer(modifier = Modifier.height(currentProDimensions().smallSpace))

    // Sends the same GoBack action as the button above, so both controls lead to the same place.
    Bit24ProClickableItem(
        onClick = {
            onAction(OnlineGatewayDepositResultScreenUiActions.GoBack)
        },
    ) {
    }

    // Vertical spacer
    Spacer(modifier = Modifier.height(currentProDimensions().largeSpace))
}

/**
 * Follows the same emit-into-parent pattern as SuccessContent and shows the same amount line. It
 * offers two actions: a retry that sends NavigateToDeposit, and a return that sends GoBack.
 */
@Composable
fun FailureContent(
    model: OnlineGatewayDepositResultScreenUiModel,
    onAction: (OnlineGatewayDepositResultScreenUiActions) -> Unit,
) {
    // Unlike the success badge, this sets iconSize to extraLargeSpace and uses the larger
    // hugeSpace background.
    Bit24ProImageWithBackground(
        icon = R.drawable.ic_close_2,
        iconSize = currentProDimensions().extraLargeSpace,
        backgroundSize = currentProDimensions().hugeSpace,
        iconTint = Bit24Theme.currentColorSystem().onStatusIcon,
        background = Bit24Theme.currentColorSystem().errorBackground,
    )

    Spacer(modifier = Modifier.height(currentProDimensions().mediumSpace))

    Bit24ProText(
        text = stringResource(R.string.unSuccessfulPayment),
        style = currentTypography().title,
    )

    Spacer(modifier = Modifier.height(currentProDimensions().mediumSpace))

    // Duplicates the success amount line, so a change to the amount format must be made in both
    // places to keep them matching.
    StyledText(
        text = buildAnnotatedString {
            append(stringResource(R.string.costWithColon))
            append(" ")
            withStyle(SpanStyle(color = Bit24Theme.currentColorSystem().primary)) {
                append(model.amount.formatWithGrouping())
            }
            append(" ")
            append(stringResource(R.string.toman))
        },
        style = currentTypography().body,
        color = Bit24Theme.currentColorSystem().textPrimary,
    )

    Spacer(modifier = Modifier.height(currentProDimensions().extraLargeSpace))

    Bit24ProText(
        modifier = Modifier.padding(horizontal = currentProDimensions().textSidePadding),
        text = stringResource(R.string.walletDepositErrorInfo),
        style = currentTypography().body,
        textAlign = TextAlign.Center,
    )

    // Vertical spacer
    Spacer(modifier = Modifier.height(currentProDimensions().mediumSpace))

    // The retry is the prominent button: Large size with the secondary color, and it sends
    // NavigateToDeposit rather than GoBack.
    Bit24ProNewButton(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions().largeSpace),
        text = R.string.payAgain,
        color = Bit24Theme.currentColorSystem().secondary,
        onClick = {
            onAction(OnlineGatewayDepositResultScreenUiActions.NavigateToDeposit)
        },
        size = ButtonSize.Large,
    )

    Spacer(modifier = Modifier.height(currentProDimensions().buttonSpace))

    // A transparent fill and Medium size make the return action less prominent than the retry
    // button above it.
    Bit24ProNewButton(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions().largeSpace),
        text = R.string.backBackToHome,
        type = ButtonType.Fill(Color.Transparent),
        color = Bit24Theme.currentColorSystem().primary,
        onClick = {
            onAction(OnlineGatewayDepositResultScreenUiActions.GoBack)
        },
        size = ButtonSize.Medium,
    )
}

/**
 * Entry point for the screen. hiltViewModel supplies the view model by default.
 * collectAsStateWithLifecycle collects uiState only while the lifecycle is at least STARTED. Both
 * CommonScreen and the content receive sendAction, so all actions reach the same view model.
 */
@Composable
fun OnlineGatewayDepositResultScreen(viewModel: OnlineGatewayDepositResultScreenViewModel = hiltViewModel()) {
    CommonScreen(
        navController = LocalNavController.current,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = { Bit24ProToolbar(titleResId = R.string.depositWithOnlinePayment) },
    ) { model ->
        OnlineGatewayDepositResultScreenContent(
            model = model,
            onAction = viewModel::sendAction,
        )
    }
}
