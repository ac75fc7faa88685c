/*
 * Shows the outcome of a direct debit deposit payment: a status icon, a title, an optional
 * warning, the amount in toman, an optional description, and two buttons. The payment result comes
 * in as an argument, and its status alone picks the icon, the colors and the title. The view model
 * supplies a ui model and receives the buttons' actions through sendAction. Two entry points lead
 * to the same content. One wraps it in CommonScreen with a Hilt view model. The other takes a
 * given view model and draws the content inside a Box once a ui model exists.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.payment_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProImageWithBackground
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPaymentResult
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPaymentResultStatus
import com.cytario.util.common.ext.formatAsToman
import com.cytario.util.common.ext.replaceZeroWith
import ir.myter.bit24.R

/**
 * Entry point used when no view model is given: hiltViewModel() supplies one. The payment result
 * is forwarded unchanged to the content lambda, which CommonScreen calls with the current ui
 * model.
 */
@Composable
fun DirectDebitPaymentResultScreen(
    paymentResult: DirectDebitPaymentResult,
    viewModel: DirectDebitPaymentResultScreenViewModel = hiltViewModel()
) {
    // Read from the composition local and used only by being handed to CommonScreen.
    val navController = LocalNavController.current
    // The screen state follows the wallet overview's refresh. The payment result itself is passed
    // in as an argument and is not part of that state.
    val walletOverviewViewState = viewModel.uiState.collectAsStateWithLifecycle()
    // CommonScreen gets the state, the view model's looseStateFlow as its events and sendAction.
    // The lambda receives the ui model that the content needs.
    CommonScreen(
        navController = navController,
        uiState = walletOverviewViewState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
    ) { uiModel ->
        DirectDebitPaymentResultContent(
            model = uiModel,
            onAction = viewModel::sendAction,
            result = paymentResult
        )
    }
}

/**
 * Stateless body. Its only output is the actions passed to onAction. Inside this function, model
 * is read only as the key of the icon's remember. Everything shown comes from result.
 */
@Composable
fun DirectDebitPaymentResultContent(
    model: DirectDebitPaymentResultScreenUiModel,
    result: DirectDebitPaymentResult,
    onAction: (DirectDebitPaymentResultScreenUiActions) -> Unit
) {
    val scrollState = rememberScrollState()
    // The status icon is only recomputed when the ui model changes
    val icon = remember(model) {
        // The status is mapped to a drawable, and any status not listed falls back to the
        // in-review icon. For example, FailInsufficient and Fail share the error icon, and
        // Reversed shares the tick with Success.
        when (result.status) {
            DirectDebitPaymentResultStatus.InProgress -> R.drawable.ic_in_review
            DirectDebitPaymentResultStatus.FailInsufficient,
            DirectDebitPaymentResultStatus.Fail -> R.drawable.error

            DirectDebitPaymentResultStatus.Success,
            DirectDebitPaymentResultStatus.Reversed -> R.drawable.tick_checker

            else -> R.drawable.ic_in_review

        }
    }
    val iconSpace = currentProDimensions.iconSpacing
    // Only InProgress gets its own icon tint. Every other status, failures included, uses
    // resultIconTint.
    val iconColor = if (result.status == DirectDebitPaymentResultStatus.InProgress) {
        Bit24Theme.currentColorSystem.inProgressIconTint
    } else
        Bit24Theme.currentColorSystem.resultIconTint
    // Despite its name, this value is passed as the image's background, not its tint. It is
    // grouped the same way as the icon: in-progress, failure or success colors, with in-progress
    // colors for anything else.
    val tintColor =
        when (result.status) {
            DirectDebitPaymentResultStatus.InProgress -> Bit24Theme.currentColorSystem.inProgressIconBackground
            DirectDebitPaymentResultStatus.FailInsufficient,
            DirectDebitPaymentResultStatus.Fail -> Bit24Theme.currentColorSystem.failIconBackground

            DirectDebitPaymentResultStatus.Success,
            DirectDebitPaymentResultStatus.Reversed -> Bit24Theme.currentColorSystem.successIconBackground

            else -> Bit24Theme.currentColorSystem.inProgressIconBackground
        }
    // The border follows the same grouping. For FailInsufficient, the image gets error,
    // resultIconTint, failIconBackground and failIconBorder.
    val borderColor =
        when (result.status) {
            DirectDebitPaymentResultStatus.InProgress -> Bit24Theme.currentColorSystem.inProgressIconBorder
            DirectDebitPaymentResultStatus.FailInsufficient,
            DirectDebitPaymentResultStatus.Fail -> Bit24Theme.currentColorSystem.failIconBorder

            DirectDebitPaymentResultStatus.Success,
            DirectDebitPaymentResultStatus.Reversed -> Bit24Theme.currentColorSystem.successIconBorder

            else -> Bit24Theme.currentColorSystem.inProgressIconBorder
        }


    // The column scrolls vertically, so the content stays reachable when the description or
    // warning makes it taller than the screen. Children are aligned to the end edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = currentProDimensions.spacing),
        horizontalAlignment = Alignment.End,
    ) {
        Spacer(modifier = Modifier.height(currentProDimensions.spacing))
        Bit24ProImageWithBackground(
            image = icon,
            padding = iconSpace,
            tint = iconColor,
            background = tintColor,
            borderColor = borderColor
        )
        // The gap below the icon uses the same dimension as the icon's inner padding.
        Spacer(modifier = Modifier.height(currentProDimensions.iconSpacing))
        // Reversed shares the success icon and colors but has no title branch here. It falls to
        // the else branch together with any unlisted status.
        Bit24ProText(
            text = when (result.status) {
                DirectDebitPaymentResultStatus.Success -> {
                    stringResource(R.string.successfulDirectDebitPayment)
                }

                DirectDebitPaymentResultStatus.Fail -> {
                    stringResource(R.string.failedDirectDebitPayment)
                }

                DirectDebitPaymentResultStatus.InProgress -> {
                    stringResource(R.string.inProgressDirectDebitPayment)
                }

                DirectDebitPaymentResultStatus.FailInsufficient -> {
                    stringResource(R.string.insufficientFailedDirectDebitPayment)
                }

                else -> {
                    stringResource(R.string.emptyString)
                }
            },
            style = currentTypography.title,
            color = Bit24Theme.currentColorSystem.textPrimary,
        )
        // The warning and its spacer appear only when warningNote is non-null and not empty. A
        // null or empty note adds nothing to the column.
        result.warningNote?.takeIf { it.isNotEmpty() }?.let {
            Spacer(modifier = Modifier.height(currentProDimensions.descriptionSpacing))
            Bit24ProText(
                text = it,
                style = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textPrimary,
                textAlign = TextAlign.Center,
            )
        }

        Spacer(modifier = Modifier.height(currentProDimensions.spacing))

        // The line is built from three spans: the label in secondary color, the amount in the
        // highlighted style and primary color, and the currency word. Each span copies only size,
        // weight and style from its typography, with its own color.
        StyledText(
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = Bit24Theme.currentColorSystem.textSecondary,
                        fontSize = currentTypography.body.fontSize,
                        fontWeight = currentTypography.body.fontWeight,
                        fontStyle = currentTypography.body.fontStyle
                    )
                ) {
                    // The trailing space separates the label from the amount span that follows it.
                    append(stringResource(R.string.priceWithColon) + " ")
                }
                withStyle(
                    style = SpanStyle(
                        color = Bit24Theme.currentColorSystem.textPrimary,
                        fontSize = currentTypography.highlighted.fontSize,
                        fontWeight = currentTypography.highlighted.fontWeight,
                        fontStyle = currentTypography.highlighted.fontStyle,
                    )
                ) {
                    // A null amount becomes an empty string through orEmpty before it is passed
                    // through replaceZeroWith("-") and formatAsToman. The appended space separates
                    // it from the currency word.
                    append(result.amount.orEmpty().replaceZeroWith("-").formatAsToman() + " ")
                }
                withStyle(
                    style = SpanStyle(
                        color = Bit24Theme.currentColorSystem.textSecondary,
                        fontSize = currentTypography.body.fontSize,
                        fontWeight = currentTypography.body.fontWeight,
                        fontStyle = currentTypography.body.fontStyle
                    )
                ) {
                    append(stringResource(id = R.string.toman))
                }
            },
            textAlign = TextAlign.Center
        )
        // When description is null, this spacer and the one after the description sit back to
        // back, leaving a gap of two sectionSpacing.
        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
        // Unlike warningNote, only null is filtered here. An empty description still draws the
        // bordered, rounded note box. The same boxPadding value sets both the corner radius and
        // the inner padding.
        result.description?.let {
            Bit24ProText(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = Bit24Theme.currentColorSystem.noteBackground,
                        shape = RoundedCornerShape(currentProDimensions.boxPadding)
                    )
                    .border(
                        width = currentProDimensions.borderWidth,
                        color = Bit24Theme.currentColorSystem.noteBorder,
                        shape = RoundedCornerShape(currentProDimensions.boxPadding)
                    )
                    .padding(currentProDimensions.boxPadding),
                style = currentTypography.note,
                color = Bit24Theme.currentColorSystem.textPrimary,
                textAlign = TextAlign.Right
            )
        }
        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
        // The click only emits NavigateHome. What happens next is up to the receiver of onAction.
        Bit24ProNewButton(
            text = R.string.backToMainPage,
            onClick = {
                onAction.invoke(DirectDebitPaymentResultScreenUiActions.NavigateHome)
            },
            buttonSize = ButtonSize.Large,
            modifier = Modifier
                .fillMaxWidth(),
            buttonType = ButtonType.Fill(bgColor = Bit24Theme.currentColorSystem.buttonBackground),
            textStyle = currentTypography.button
        )
        Spacer(modifier = Modifier.height(currentProDimensions.spacing))
        // A text-style button that emits NavigateToWalletHistory, with a trailing arrow icon
        // tinted separately from its text.
        Bit24ProNewButton(
            text = R.string.walletHistory,
            onClick = {
                onAction.invoke(DirectDebitPaymentResultScreenUiActions.NavigateToWalletHistory)
            },
            trailingIconRes = R.drawable.ic_little_arrow_back,
            iconTint = Bit24Theme.currentColorSystem.textButtonIcon,
            buttonSize = ButtonSize.Large,
            modifier = Modifier
                .fillMaxWidth(),
            buttonType = ButtonType.TextButton(),
            textStyle = currentTypography.textButton,
            textColor = Bit24Theme.currentColorSystem.textButtonText
        )
        Spacer(modifier = Modifier.height(currentProDimensions.spacing))
    }
}

/**
 * Overload with a required view model and a modifier. It does not go through CommonScreen, so
 * looseStateFlow is not collected and no nav controller is read here.
 */
@Composable
fun DirectDebitPaymentResultScreen(
    viewModel: DirectDebitPaymentResultScreenViewModel,
    modifier: Modifier = Modifier,
    paymentResult: DirectDebitPaymentResult,
) {
    // Reading value during composition makes this recompose whenever uiState emits. Only the
    // uiModel field is taken from it.
    val model = viewModel.uiState.collectAsStateWithLifecycle().value.uiModel
    androidx.compose.foundation.layout.Box(modifier = modifier) {
        // The Box stays empty while uiModel is null, and the content is drawn once it is non-null.
        model?.let {
            DirectDebitPaymentResultContent(
                model = it,
                result = paymentResult,
                onAction = viewModel::sendAction,
            )
        }
    }
}
