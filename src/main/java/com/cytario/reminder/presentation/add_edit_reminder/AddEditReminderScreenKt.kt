package com.cytario.reminder.presentation.add_edit_reminder

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartStopEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.StateContent
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProDropDown
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.ext.shimmer
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import com.cytario.reminder.presentation.getReminderTypeStringRes
import com.cytario.reminder.presentation.getRepeatTypeStringRes
import com.cytario.util.common.ext.parseDoubleSafe
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

@Composable
fun AddEditReminderScreen(
    isEdit: Boolean,
    showIcon: Boolean,
    resultRecipientActiveEmail: ResultRecipient,
    resultRecipientChooseMarket: ResultRecipient,
    resultRecipientChooseChangeReminderType: ResultRecipient,
    resultRecipientChooseChangeRepeatType: ResultRecipient,
    resultRecipientChooseChangeDirection: ResultRecipient,
    resultRecipientChoosePercentChangeByDate: ResultRecipient,
    viewModel: AddEditReminderScreenViewModel = hiltViewModel(),
) {
    // Every result recipient forwards its result unchanged to the view model as an action. The
    // screen itself does not interpret results.
    resultRecipientActiveEmail.observeResult {
        viewModel.sendAction(it)
    }
    resultRecipientChooseMarket.observeResult {
        viewModel.sendAction(it)
    }
    resultRecipientChooseChangeReminderType.observeResult {
        viewModel.sendAction(it)
    }
    resultRecipientChooseChangeRepeatType.observeResult {
        viewModel.sendAction(it)
    }
    resultRecipientChooseChangeDirection.observeResult {
        viewModel.sendAction(it)
    }
    resultRecipientChoosePercentChangeByDate.observeResult {
        viewModel.sendAction(it)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Bit24Theme.colors.background, shape = RectangleShape),
    ) {
        val navController = LocalNavResumedState.current
        // Collection pauses while the lifecycle is below STARTED, so the UI does not consume
        // updates in the background.
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        val flow = viewModel.uiEvent

        StateContent(
            controller = navController,
            state = state,
            flow = flow,
            onAction = { viewModel.sendAction(it) },
            contentBackgroundColor = Bit24Theme.colors.surface,
            backgroundColor = Bit24Theme.colors.background,
            content = {
                Content(isEdit, state.value) {
                    viewModel.sendAction(it)
                }
            },
            topBar = {
                CoinSummary(state.value) {
                    viewModel.sendAction(it)
                }
            },
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Content(
    isEdit: Boolean,
    model: AddEditReminderScreenUiModel,
    sendAction: (AddEditReminderScreenUiActions) -> Unit,
) {
    // Stops the price socket when the screen stops or leaves composition
    LifecycleStartStopEffect(key1 = null) {
        onStopOrDispose {
            sendAction(AddEditReminderScreenUiActions.StopSocket)
        }
    }
    val focusManager = LocalFocusManager.current
    // The order of modifiers matters here. The outer background fills the corners left by the
    // clip, so only the surface layer shows rounded top corners. Scroll comes after
    // animateContentSize, and padding is applied inside the scroll.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Bit24Theme.colors.background, shape = RectangleShape)
            .clip(RoundedCornerShape(topStart = dimens.cornerRadius, topEnd = dimens.cornerRadius))
            .background(color = Bit24Theme.colors.surface, shape = RectangleShape)
            .animateContentSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = dimens.screenPadding, vertical = dimens.sectionSpacing),
        verticalArrangement = Arrangement.Top,
    ) {
        CoinSummary(model, sendAction)
        Spacer(modifier = Modifier.height(dimens.sectionSpacing))
        Bit24ProText(
            Modifier.fillMaxWidth(),
            R.string.alertType,
            typography.caption,
            Bit24Theme.colors.textSecondary,
        )
        Spacer(modifier = Modifier.height(dimens.itemSpacing))
        // Both dropdowns take formViewState, so they share one enabled and loading state.
        Bit24ProDropDown(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(model.reminderType.getReminderTypeStringRes()),
            viewState = model.formViewState,
            onClick = {
                focusManager.clearFocus()
                sendAction(AddEditReminderScreenUiActions.OnChooseReminderTypeClick)
            },
        )
        Spacer(modifier = Modifier.height(dimens.sectionSpacing))
        // The lambda's reminderType is used rather than model.reminderType, so the outgoing
        // content keeps drawing the old type's fields while it animates out.
        AnimatedContent(targetState = model.reminderType) { reminderType ->
            ReminderTypeFields(
                reminderType = reminderType,
                model = model,
                sendAction = sendAction,
                focusManager = focusManager,
            )
        }
        Spacer(modifier = Modifier.height(dimens.sectionSpacing))
        Bit24ProText(
            Modifier.fillMaxWidth(),
            R.string.notificationCount,
            typography.caption,
            Bit24Theme.colors.textSecondary,
        )
        Spacer(modifier = Modifier.height(dimens.itemSpacing))
        Bit24ProDropDown(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(model.repeatType.getRepeatTypeStringRes()),
            viewState = model.formViewState,
            onClick = {
                focusManager.clearFocus()
                sendAction(AddEditReminderScreenUiActions.OnChooseRepeatTypeClick)
            },
        )
        Spacer(modifier = Modifier.height(dimens.sectionSpacing))
        Bit24ProText(
            Modifier.fillMaxWidth(),
            R.string.notificationType,
            typography.caption,
            Bit24Theme.colors.textSecondary,
        )
        Spacer(modifier = Modifier.height(dimens.itemSpacing))
        // Chips are aligned to the end and wrap to new rows when the width runs out.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimens.chipSpacing, Alignment.End),
        ) {
            NotificationTypeItems(
                model = model,
                sendAction = sendAction,
                focusManager = focusManager,
            )
        }
        AnimatedVisibility(visible = model.warningMessage != null) {
            // orEmpty covers the exit animation: the text stays composed after warningMessage
            // turns null.
            Bit24ProText(
                Modifier.fillMaxWidth(),
                model.warningMessage.orEmpty(),
                typography.caption,
                Bit24Theme.colors.negative,
            )
        }
        Spacer(modifier = Modifier.height(dimens.messageSpacing))
        AlertMessage(model)
        Spacer(modifier = Modifier.height(dimens.buttonSpacing))
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            buttonSize = ButtonSize.Large,
            textRes = if (isEdit) R.string.saveChanges else R.string.createAlert,
            viewState = model.submitViewState,
            onClick = { sendAction(AddEditReminderScreenUiActions.OnSubmitClick) },
        )
    }
}

@Composable
fun CoinSummary(
    model: AddEditReminderScreenUiModel,
    sendAction: (AddEditReminderScreenUiActions) -> Unit,
) {
    val marketDetailViewState = model.marketDetailViewState
    val quoteSymbol = model.quoteSymbol
    val coin = model.coinDetails
    // Only the Loading state shimmers the summary. Other states show the values or their "-"
    // placeholders.
    val isLoading = marketDetailViewState is ViewState.Loading
    val focusManager = LocalFocusManager.current
    // This is recomputed only when coin changes, not on every recomposition.
    val change24h = remember(coin) { coin?.changeDaily.parseDoubleSafe() }
    val price = remember(coin, quoteSymbol) {
        // The quote check ignores case, so "IRT" and "irt" both pick irtPrice. Any other quote
        // symbol falls back to usdtPrice.
        val quotePrice = if (quoteSymbol.lowercase() == "irt") coin?.irtPrice else coin?.usdtPrice
        // The result is the grouped price, a space, then the quote symbol. When the coin or its
        // price is missing, "-" stands in for the number.
        quotePrice.orPlaceholder("-").formatWithGrouping() + " " + quoteSymbol
    }
    val coinName = coin?.name.orPlaceholder("-")
    // For example, base "BTC" and quote "USDT" give "BTC/USDT".
    val pair = model.baseSymbol + "/" + quoteSymbol
    // A change of exactly 0.0 counts as positive and gets the positive color.
    val changeColor = if (change24h >= 0.0) {
        Bit24Theme.colors.positive
    } else {
        Bit24Theme.colors.negative
    }
    val iconUrl = coin?.iconUrl

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Column(modifier = Modifier.weight(1f)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Bit24ProText(
                    Modifier.shimmer(isLoading),
                    price,
                    typography.title.copy(textDirection = TextDirection.ContentOrLtr),
                    Bit24Theme.colors.textPrimary,
                )
                Bit24ProNewButton(
                    modifier = Modifier.shimmer(isLoading),
                    buttonType = ButtonType.TextButton(),
                    icon = R.drawable.ic_arrow_down,
                    containerColor = Bit24Theme.colors.surfaceVariant,
                    text = pair,
                    fillWidth = false,
                    hasBorder = false,
                    textStyle = typography.body,
                    contentColor = Bit24Theme.colors.textPrimary,
                    onClick = {
                        focusManager.clearFocus()
                        sendAction(AddEditReminderScreenUiActions.OnChooseMarketClick)
                    },
                )
            }
            Spacer(modifier = Modifier.height(dimens.itemSpacing))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Bit24ProText(
                    Modifier.shimmer(isLoading),
                    stringResource(R.string.percentageString, change24h),
                    typography.title.copy(textDirection = TextDirection.ContentOrLtr),
                    changeColor,
                )
                Bit24ProText(
                    Modifier.shimmer(isLoading),
                    coinName,
                    typography.caption,
                    Bit24Theme.colors.textSecondary,
                )
            }
        }
        Spacer(modifier = Modifier.width(dimens.iconSpacing))
        Bit24ProAsyncImage(
            modifier = Modifier
                .size(dimens.iconSize)
                .shimmer(isLoading, CircleShape),
            imageUrl = iconUrl,
            isCircle = true,
        )
    }
}

/* ===================== Alert Message ===================== */

@Composable
fun ColumnScope.AlertMessage(model: AddEditReminderScreenUiModel) {
    // Blank or whitespace-only text hides the message and animates the column's height.
    AnimatedVisibility(visible = model.targetValue.isNotBlank()) {
        Bit24ProText(
            Modifier.fillMaxWidth(),
            model.targetValue,
            typography.caption,
            Bit24Theme.colors.textSecondary,
        )
    }
}

fun AnnotatedString.Builder.appendColoredText(color: Color, text: String) {
    // The try/finally always pops the pushed style, even if append throws, so later appends never
    // inherit this color.
    val index = pushStyle(SpanStyle(color = color))
    try {
        append(text)
    } finally {
        pop(index)
    }
}

/**
 * Like appendColoredText, this pops its style in finally so the builder's style stack stays
 * balanced.
 */
fun AnnotatedString.Builder.appendHighlightedText(color: Color, text: String) {
    val index = pushStyle(SpanStyle(color = color))
    try {
        append(text)
    } finally {
        pop(index)
    }
}

/**
 * This matches an optional integer part, at most one dot, and an optional fraction: "", "12",
 * "12.", ".5" and "1.25" pass, while "1.2.3", "-1" and "1e3" fail. Because the empty string
 * matches, a cleared field is accepted.
 */
val NumericPattern = Regex("^\\d*\\.?\\d*$")
