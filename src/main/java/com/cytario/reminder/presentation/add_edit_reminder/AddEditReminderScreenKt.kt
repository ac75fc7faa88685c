/*
 * Renders the screen for creating or editing a price reminder on a coin market, driven entirely by
 * an AddEditReminderScreenUiModel held in the view model. Every user event, and every value picked
 * in a bottom sheet, goes back to the view model as an AddEditReminderScreenUiActions through one
 * sendAction callback, and the view model publishes a new model that recomposes the tree.
 * AddEditReminderScreen wires the navigation result recipients and the toolbar around
 * CommonScreen, which hands the current model to Content. Content stacks the coin summary, the
 * type-specific fields, the repeat and channel choices, the alert message and the submit button.
 * Apart from the scroll state and a few remembered derived values, the composables hold no state
 * of their own.
 */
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
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import com.cytario.core.domain.asString
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.Bit24SwitchButton
import com.cytario.core.ui.component.ProChip
import com.cytario.reminder.presentation.component.bottom_sheet.choose_market.ChooseMarketResult
import com.cytario.reminder.presentation.getChangeDirectionStringRes
import com.cytario.reminder.presentation.getChangesTimeFrameStringRes
import com.cytario.services.reminder.domain.entity.ReminderRepeatType
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangesTimeFrame
import com.cytario.services.reminder.domain.entity.reminder.ReminderType
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProDropDown
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import com.cytario.reminder.presentation.getReminderTypeStringRes
import com.cytario.reminder.presentation.getRepeatTypeStringRes
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * Entry composable for the route: isEdit picks the toolbar title and the button label, showIcon
 * decides whether the toolbar start icon is drawn, and the view model comes from Hilt unless one
 * is passed in, for example in a test.
 */
@Composable
fun AddEditReminderScreen(
    isEdit: Boolean,
    showIcon: Boolean,
    resultRecipientActiveEmail: ResultRecipient<NavRoutes.Reminders.AddEmailBottomSheetRoute, Boolean>,
    resultRecipientChooseMarket: ResultRecipient<NavRoutes.Reminders.ChooseMarketBottomSheetRoute, ChooseMarketResult>,
    resultRecipientChooseChangeReminderType: ResultRecipient<NavRoutes.Reminders.ChooseReminderTypeBottomSheetRoute, ReminderType>,
    resultRecipientChooseChangeRepeatType: ResultRecipient<NavRoutes.Reminders.ChooseReminderRepeatTypeBottomSheetRoute, ReminderRepeatType>,
    resultRecipientChooseChangeDirection: ResultRecipient<NavRoutes.Reminders.ChooseReminderChangeDirectionBottomSheetRoute, ReminderChangeDirection>,
    resultRecipientChoosePercentChangeByDate: ResultRecipient<NavRoutes.Reminders.ChooseReminderChangesTimeFrameBottomSheetRoute, ReminderChangesTimeFrame>,
    viewModel: AddEditReminderScreenViewModel = hiltViewModel(),
) {
    // Every result recipient forwards its picked value to the view model as the matching action.
    // The screen itself does not interpret results.
    resultRecipientActiveEmail.observeResult {
        (it as? NavResult.Value)?.let { result -> viewModel.sendAction(AddEditReminderScreenUiActions.ChangeActiveEmail(result.value)) }
    }
    // Any result other than NavResult.Value is ignored, so the model keeps its previous market,
    // type, direction or time frame.
    resultRecipientChooseMarket.observeResult {
        (it as? NavResult.Value)?.let { result -> viewModel.sendAction(AddEditReminderScreenUiActions.ChangeMarket(result.value)) }
    }
    resultRecipientChooseChangeReminderType.observeResult {
        (it as? NavResult.Value)?.let { result -> viewModel.sendAction(AddEditReminderScreenUiActions.ChangeReminderType(result.value)) }
    }
    resultRecipientChooseChangeRepeatType.observeResult {
        (it as? NavResult.Value)?.let { result -> viewModel.sendAction(AddEditReminderScreenUiActions.ChangeRepeatType(result.value)) }
    }
    resultRecipientChooseChangeDirection.observeResult {
        (it as? NavResult.Value)?.let { result -> viewModel.sendAction(AddEditReminderScreenUiActions.ChangeReminderChangeDirection(result.value)) }
    }
    resultRecipientChoosePercentChangeByDate.observeResult {
        (it as? NavResult.Value)?.let { result -> viewModel.sendAction(AddEditReminderScreenUiActions.ChangePercentByDate(result.value)) }
    }

    // The full-size background box sits behind CommonScreen, so the area around the rounded sheet
    // corners drawn in Content shows the background colour.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Bit24Theme.colors.background, shape = RectangleShape),
    ) {
        // The State object itself, not its value, is handed to CommonScreen, so the read happens
        // inside CommonScreen and only the parts that use it recompose when uiState emits.
        val state = viewModel.uiState.collectAsState()

        // CommonScreen also receives the view model's looseStateFlow as events and the same
        // sendAction, so one-off events and the actions they trigger take the same path as actions
        // from the content.
        CommonScreen(
            navController = LocalNavController.current,
            uiState = state,
            events = viewModel.looseStateFlow,
            onAction = viewModel::sendAction,
            contentColor = Bit24Theme.colors.surface,
            backgroundColor = Bit24Theme.colors.background,
            content = { model ->
                Content(isEdit, model) {
                    // Actions from the content are passed through unchanged; the screen adds
                    // nothing to them.
                    viewModel.sendAction(it)
                }
            },
            topBar = {
                // The list icon shows only when the screen was not opened from the list.
                Bit24ProToolbar(
                    titleResId = if (isEdit) R.string.editAlert else R.string.createNewAlert,
                    iconResId = if (showIcon) R.drawable.list else null,
                    onStartClick = { viewModel.sendAction(AddEditReminderScreenUiActions.OnListClick) },
                    onEndClick = { viewModel.sendAction(AddEditReminderScreenUiActions.OnBackClick) },
                )
            },
        )
    }
}

/**
 * Lays out the whole form in one vertically scrolling column. The opt-in is needed for FlowRow,
 * which holds the notification chips. Each dropdown clears focus before it sends its action, so
 * the keyboard of a focused text field is closed before a bottom sheet opens.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Content(
    isEdit: Boolean,
    model: AddEditReminderScreenUiModel,
    sendAction: (AddEditReminderScreenUiActions) -> Unit,
) {
    // Stops the price socket when the screen stops or leaves composition
    LifecycleStartEffect(Unit) {
        // With the key Unit, the effect is not restarted on recomposition; StartSocket is sent
        // again each time the lifecycle reaches STARTED, for example when the app returns from the
        // background.
        sendAction(AddEditReminderScreenUiActions.StartSocket)
        onStopOrDispose {
            sendAction(AddEditReminderScreenUiActions.StopSocket)
        }
    }
    // The focus manager is read once here and passed to the child composables, so every field and
    // chip clears focus through the same instance.
    val focusManager = LocalFocusManager.current
    // Modifier order matters: the first background fills the corners, clip then rounds only the
    // top corners, and the surface background is drawn inside that clip. Size animation is applied
    // outside the scroll, and padding is applied inside it, so the padding scrolls with the
    // content.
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
        // The label is resolved from the current reminder type, and the dropdown shares
        // mainViewState with the other inputs, so they all take the same state together.
        Bit24ProDropDown(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(model.reminderType.getReminderTypeStringRes()),
            state = model.mainViewState,
            onClick = {
                focusManager.clearFocus()
                sendAction(AddEditReminderScreenUiActions.OnChangeReminderType)
            },
        )
        Spacer(modifier = Modifier.height(dimens.sectionSpacing))
        // The lambda builds from its reminderType parameter rather than from model.reminderType.
        // During the transition the outgoing content therefore keeps the old type's fields while
        // the new ones animate in.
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
        // The repeat-type dropdown follows the same pattern: it shows the label for the current
        // value and sends OnChangeRepeatType, leaving the choice to the bottom sheet whose result
        // comes back through the matching recipient.
        Bit24ProDropDown(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(model.repeatType.getRepeatTypeStringRes()),
            state = model.mainViewState,
            onClick = {
                focusManager.clearFocus()
                sendAction(AddEditReminderScreenUiActions.OnChangeRepeatType)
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
        // spacedBy with Alignment.End packs the chips against the end edge and puts chipSpacing
        // between them. Chips that do not fit on one line wrap onto the next.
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
        AnimatedVisibility(visible = model.notificationsInfoType != null) {
            // orEmpty covers the exit animation: the text stays composed after the info
            // turns null.
            Bit24ProText(
                Modifier.fillMaxWidth(),
                model.notificationsInfoType?.info?.asString().orEmpty(),
                typography.caption,
                Bit24Theme.colors.negative,
            )
        }
        Spacer(modifier = Modifier.height(dimens.messageSpacing))
        // AlertMessage is a ColumnScope extension, so it can only be called from inside this
        // column.
        AlertMessage(model)
        Spacer(modifier = Modifier.height(dimens.buttonSpacing))
        // The button is not disabled by this code; what a press does while buttonViewState is not
        // content is left to the button component and the view model.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            buttonSize = ButtonSize.Large,
            textRes = if (isEdit) R.string.saveChanges else R.string.createAlert,
            viewState = model.buttonViewState,
            onClick = { sendAction(AddEditReminderScreenUiActions.OnButtonClicked) },
        )
    }
}

/**
 * The fields of the chosen reminder type: a target price, or a percent with its direction and,
 * behind the switch, the time frame the change is measured over. Entered text that is not a plain
 * decimal number is dropped, so the field keeps its last accepted value.
 */
@Composable
fun ReminderTypeFields(
    reminderType: ReminderType,
    model: AddEditReminderScreenUiModel,
    sendAction: (AddEditReminderScreenUiActions) -> Unit,
    focusManager: FocusManager,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Only PriceBase gets the price field; any other ReminderType value falls into the percent
        // branch. Both branches bind the same model.targetValue, so text typed under one type is
        // still shown after switching to the other.
        if (reminderType == ReminderType.PriceBase) {
            // The suffix is the raw quoteSymbol. The validated text is sent as
            // OnEnteredChangePrice, while the percent field below sends OnEnteredChangePercent, so
            // the view model can tell the two apart.
            Bit24ProNewTextField(
                modifier = Modifier.fillMaxWidth(),
                text = model.targetValue,
                labelRes = R.string.target_price,
                infoType = model.targetValueFieldDescription,
                keyboardType = KeyboardType.Decimal,
                viewState = model.mainViewState,
                showSuffix = true,
                suffix = model.quoteSymbol,
                onValueChanged = { if (NumericPattern.matches(it)) sendAction(AddEditReminderScreenUiActions.OnEnteredChangePrice(it)) },
            )
        } else {
            Bit24ProText(Modifier.fillMaxWidth(), R.string.changeType, typography.caption, Bit24Theme.colors.textSecondary)
            Spacer(modifier = Modifier.height(dimens.itemSpacing))
            Bit24ProDropDown(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(model.reminderChangeDirection.getChangeDirectionStringRes()),
                state = model.mainViewState,
                onClick = {
                    focusManager.clearFocus()
                    sendAction(AddEditReminderScreenUiActions.OnChangeReminderChangeDirection)
                },
            )
            Spacer(modifier = Modifier.height(dimens.sectionSpacing))
            // Accepted text goes out as OnEnteredChangePercent. A rejected edit sends nothing, so
            // the field shows the last accepted value again on the next recomposition.
            Bit24ProNewTextField(
                modifier = Modifier.fillMaxWidth(),
                text = model.targetValue,
                labelRes = R.string.enter_percent_change,
                infoType = model.targetValueFieldDescription,
                keyboardType = KeyboardType.Decimal,
                viewState = model.mainViewState,
                showSuffix = true,
                suffix = stringResource(R.string.percent),
                onValueChanged = { if (NumericPattern.matches(it)) sendAction(AddEditReminderScreenUiActions.OnEnteredChangePercent(it)) },
            )
            Spacer(modifier = Modifier.height(dimens.sectionSpacing))
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Bit24ProText(Modifier.weight(1f), R.string.showByTimeFrame, typography.caption, Bit24Theme.colors.textSecondary)
                // The switch only sends OnSwitchStateChanged; the new switchState and the matching
                // changeTimeFrameViewState come back in the next model.
                Bit24SwitchButton(
                    state = model.switchState,
                    viewState = model.mainViewState,
                    onClick = {
                        focusManager.clearFocus()
                        sendAction(AddEditReminderScreenUiActions.OnSwitchStateChanged)
                    },
                )
            }
            Spacer(modifier = Modifier.height(dimens.itemSpacing))
            // The picker is disabled while the switch is off; the change is then measured from now.
            Bit24ProDropDown(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(model.reminderChangesTimeFrame.getChangesTimeFrameStringRes()),
                state = model.changeTimeFrameViewState,
                onClick = {
                    focusManager.clearFocus()
                    if (model.changeTimeFrameViewState is ViewState.Content) {
                        // The click is checked against ViewState.Content here as well, so a tap
                        // while the picker is in any other state clears focus but sends nothing.
                        sendAction(AddEditReminderScreenUiActions.OnChangePercentByDate)
                    }
                },
            )
        }
    }
}

/** One chip a channel (push, email, SMS); a press flips that channel. */
@Composable
fun NotificationTypeItems(
    model: AddEditReminderScreenUiModel,
    sendAction: (AddEditReminderScreenUiActions) -> Unit,
    focusManager: FocusManager,
) {
    // Unlike the dropdowns, the chips send their action first and then clear focus with force set
    // to true, which drops focus even from a component that would otherwise keep it.
    ProChip(title = stringResource(R.string.sms), enabled = model.hasSMSNotification, onClicked = {
        sendAction(AddEditReminderScreenUiActions.OnHasSMSNotificationChanged)
        focusManager.clearFocus(true)
    })
    ProChip(title = stringResource(R.string.email), enabled = model.hasEmailNotification, onClicked = {
        sendAction(AddEditReminderScreenUiActions.OnHasEmailNotificationChanged)
        focusManager.clearFocus(true)
    })
    ProChip(title = stringResource(R.string.push_notification), enabled = model.hasPushNotification, onClicked = {
        sendAction(AddEditReminderScreenUiActions.OnHasPushNotificationChanged)
        focusManager.clearFocus(true)
    })
}

/**
 * Draws the market header: the price in the quote currency, a pair button that opens the market
 * chooser, the daily change and the coin name and icon. While marketDetailViewState is Loading,
 * every part is dimmed to 0.4 alpha instead of being hidden, so the layout does not jump.
 */
@Composable
fun CoinSummary(
    model: AddEditReminderScreenUiModel,
    sendAction: (AddEditReminderScreenUiActions) -> Unit,
) {
    val marketDetailViewState = model.marketDetailViewState
    val quoteSymbol = model.quoteSymbol
    val coin = model.coinDetails
    val isLoading = marketDetailViewState is ViewState.Loading
    val focusManager = LocalFocusManager.current
    // This is recomputed only when coin changes. The result is compared with 0.0 below, so it is
    // always a non-null Double.
    val change24h = remember(coin) { ConversionUtil.parseDoubleSafe(coin?.changeDaily) }
    val price = remember(coin, quoteSymbol) {
        // The comparison ignores case: "IRT" or "irt" shows eachPrice, and any other quote, such
        // as "USDT", shows eachPriceUSDT. A missing value becomes "-" before grouping, and the
        // quote symbol is appended after a space.
        val quotePrice = if (quoteSymbol.lowercase() == "irt") coin?.eachPrice else coin?.eachPriceUSDT
        quotePrice.orPlaceholder("-").formatWithGrouping() + " " + quoteSymbol
    }
    val coinName = coin?.name.orPlaceholder("-")
    // Built from the model's symbols, not from coin, so the pair label is there before the market
    // details load; for example "BTC" and "USDT" give "BTC/USDT".
    val pair = model.baseSymbol + "/" + quoteSymbol
    // A change of exactly 0.0 uses the positive colour.
    val changeColor = if (change24h >= 0.0) {
        Bit24Theme.colors.positive
    } else {
        Bit24Theme.colors.negative
    }
    val iconUrl = coin?.icon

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
                // ContentOrLtr takes the direction from the text itself and falls back to
                // left-to-right, so a number with a trailing symbol is not reordered in a
                // right-to-left layout.
                Bit24ProText(
                    Modifier.alpha(if (isLoading) 0.4f else 1f),
                    price,
                    typography.title.copy(textDirection = TextDirection.ContentOrLtr),
                    Bit24Theme.colors.textPrimary,
                )
                // The pair button is only dimmed while loading, not disabled, so it still opens
                // the market chooser.
                Bit24ProNewButton(
                    modifier = Modifier.alpha(if (isLoading) 0.4f else 1f),
                    buttonType = ButtonType.TextButton(),
                    icon = R.drawable.ic_arrow_down,
                    backgroundColor = Bit24Theme.colors.surfaceVariant,
                    text = pair,
                    textStyle = typography.body,
                    contentColor = Bit24Theme.colors.textPrimary,
                    onClick = {
                        focusManager.clearFocus()
                        sendAction(AddEditReminderScreenUiActions.OnChangeMarket)
                    },
                )
            }
            Spacer(modifier = Modifier.height(dimens.itemSpacing))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // change24h is passed as the format argument of percentageString; how it is
                // rounded depends on that resource's format.
                Bit24ProText(
                    Modifier.alpha(if (isLoading) 0.4f else 1f),
                    stringResource(R.string.percentageString, change24h),
                    typography.title.copy(textDirection = TextDirection.ContentOrLtr),
                    changeColor,
                )
                Bit24ProText(
                    Modifier.alpha(if (isLoading) 0.4f else 1f),
                    coinName,
                    typography.caption,
                    Bit24Theme.colors.textSecondary,
                )
            }
        }
        Spacer(modifier = Modifier.width(dimens.iconSpacing))
        // iconUrl may be null when coin is null; that case is handled by Bit24ProAsyncImage.
        Bit24ProAsyncImage(
            modifier = Modifier
                .size(dimens.iconSize)
                .alpha(if (isLoading) 0.4f else 1f),
            model = iconUrl,
            shape = CircleShape,
        )
    }
}

/* ===================== Alert Message ===================== */

@Composable
fun ColumnScope.AlertMessage(model: AddEditReminderScreenUiModel) {
    // Visible only when targetValue has a non-blank value. The ColumnScope overload of
    // AnimatedVisibility expands and shrinks vertically by default, and the content object is
    // built and invoked inside the animated block.
    AnimatedVisibility(visible = model.targetValue.isNotBlank()) { AddEditReminderVisibilityContent(model, 1).run { invoke() } }
}

/**
 * pushStyle returns the style's index, and pop(index) removes that style and any pushed after it.
 * The finally block ensures that a failing append does not leave the colour applied to text
 * appended later.
 */
fun AnnotatedString.Builder.appendColoredText(color: Color, text: String) {
    val index = pushStyle(SpanStyle(color = color))
    try {
        append(text)
    } finally {
        pop(index)
    }
}

/**
 * Applies the colour with the same push, append and pop sequence as appendColoredText, so the
 * builder is balanced after each call.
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
 * The pattern allows digits, at most one dot, then more digits, with no sign or grouping. For
 * example, "12.5", ".5", "7." and "" match, so clearing the field is still sent, while "1.2.3",
 * "-3" and "1,000" do not.
 */
val NumericPattern = Regex("^\\d*\\.?\\d*$")
