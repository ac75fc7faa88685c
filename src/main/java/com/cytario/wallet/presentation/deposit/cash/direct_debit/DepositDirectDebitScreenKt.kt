/*
 * Builds the direct debit deposit screen in Compose, which picks one of three layouts from the
 * page data held by DepositDirectDebitScreenViewModel. DepositDirectDebitScreen forwards the
 * deposit status and any contract chosen in the selection bottom sheet to the view model. It then
 * hands the collected UI state to CommonScreen, which draws DebitScreenContent. All user input
 * leaves as DepositDirectDebitScreenUiActions through a single onAction callback, and the screen
 * renders the next state it receives. Local state is limited to remembered values: the price
 * field's formatter, regex and popup visibility, and each question item's expanded flag.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.domain.asString
import com.cytario.core.ui.CommonScreen
import androidx.compose.material3.Text
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProDropDown
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
// The icon of this kit (modifier, drawable id, tint).
import com.cytario.core.ui.component.Bit24ProIcon as FeatherIcon
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContent
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitQuestion
import com.cytario.util.common.ThousandSeparatorTransformation
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orDefault
import ir.myter.bit24.R
import src.bit24.core.util.ui.provideRtl

@Composable
internal fun DepositDirectDebitScreen(
    status: CashDepositStatus,
    selectContractResultRecipient: ResultRecipient<NavRoutes.Wallet.SelectDirectDebitContractBottomSheetRoute, DirectDebitContract>,
    model: DepositDirectDebitScreenViewModel = hiltViewModel()
) {
    // Keyed on status, so the action is sent on first composition and again each time a different
    // status is passed in, but not on plain recomposition.
    LaunchedEffect(key1 = status) {
        model.sendAction(DepositDirectDebitScreenUiActions.SetDepositStatus(status))
    }
    // Only NavResult.Value results are acted on, and their contract is passed to
    // DepositDirectDebitCallbacks(model, 0); any other result from the bottom sheet is ignored.
    selectContractResultRecipient.observeResult { (it as? NavResult.Value)?.let { result -> DepositDirectDebitCallbacks(model, 0)(result.value) } }
    val navController = LocalNavController.current
    // State is collected with lifecycle awareness, so collection pauses while the screen is below
    // STARTED; one-off events come from looseStateFlow and the top bar is left empty.
    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        topBar = {},
        content = { uiModel ->
            DebitScreenContent(
                uiModel, model::sendAction
            )
        }
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun DebitScreenContent(
    model: DepositDirectDebitScreenUiModel,
    onAction: (DepositDirectDebitScreenUiActions) -> Unit
) {
    // One item per row, so the flow layout stacks its children vertically
    FlowRow(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Bit24Theme.dimens.horizontalPadding),
        maxItemsInEachRow = 1
    ) {
        // Keeps the first section a fixed distance below the top edge of the scrolling area.
        Spacer(modifier = Modifier.height(Bit24Theme.dimens.sectionSpace))
        provideRtl {
            // The page content shows while the user has no contract yet. Once a contract exists,
            // the form wins. With no page data, the not-available block is shown.
            if (model.pageData != null && model.pageData.isExistsContract != true) {
                // Reached when isExistsContract is false or null, so a missing flag counts as
                // having no contract.
                DirectDebitPageContent(model, onAction)
            } else if (model.pageData?.isExistsContract == true) {
                DirectDebitContractForm(model, onAction)
            } else {
                DirectDebitNotAvailable()
            }
        }
    }
}

@Composable
internal fun DirectDebitPageContent(
    model: DepositDirectDebitScreenUiModel,
    onAction: (DepositDirectDebitScreenUiActions) -> Unit
) {
    // Null when the page data carries no content, in which case the details fall back to
    // placeholder text.
    val content = model.pageData?.content
    DirectDebitContentDetails(
        modifier = Modifier,
        onActiveClick = {
            onAction(DepositDirectDebitScreenUiActions.NavigateToAddContact)
        },
        content = content
    )
}

@Composable
fun DirectDebitContentDetails(
    modifier: Modifier,
    onActiveClick: () -> Unit,
    content: DirectDebitContent?
) {
    // Items are centred horizontally: title, description, one row per note, then the activate
    // button.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(Bit24Theme.dimens.contentTopSpace))
        // A null title or description is shown as "-" rather than as empty space.
        Text(
            text = content?.title.orDefault("-"),
            color = Bit24Theme.colors.textPrimary,
            style = Bit24Theme.typography.small
        )
        Text(
            text = content?.description.orDefault("-"),
            color = Bit24Theme.colors.textSecondary,
            style = Bit24Theme.typography.content,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(Bit24Theme.dimens.sectionSpace))
        // A null note list draws no rows, and each entry becomes its own row, with a null entry
        // shown as "-".
        content?.noteItems?.let {
            for (strItem in it) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = Bit24Theme.dimens.smallSpace
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight makes the text take all width left over by the bullet, and the
                    // right alignment puts it against the bullet in the RTL layout.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = strItem.orDefault("-"),
                        color = Bit24Theme.colors.textPrimary,
                        style = Bit24Theme.typography.content,
                        textAlign = TextAlign.Right
                    )
                    Spacer(modifier = Modifier.width(Bit24Theme.dimens.smallSpace))
                    // The order of modifiers makes a ring with a dot: the first padding insets the
                    // ring colour inside the largeSpace square, and the second padding insets the
                    // green fill inside that ring, so two nested circles are drawn.
                    Box(
                        Modifier
                            .size(Bit24Theme.dimens.largeSpace)
                            .padding(Bit24Theme.dimens.bulletPadding)
                            .background(Bit24Theme.colors.bulletRing, CircleShape)
                            .padding(Bit24Theme.dimens.bulletInnerPadding)
                            .background(Bit24Theme.colors.greenMain2, CircleShape)
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(Bit24Theme.dimens.largeSpace))
        // The button is always in the content state here, and a tap only calls onActiveClick,
        // which leads to the add-contact action.
        Bit24ProNewButton(
            modifier = Modifier
                .fillMaxWidth(),
            size = ButtonSize.Large,
            text = R.string.activate,
            viewState = ViewState.Content,
            onClick = onActiveClick
        )
    }
}

@Composable
internal fun DirectDebitContractForm(
    model: DepositDirectDebitScreenUiModel,
    onAction: (DepositDirectDebitScreenUiActions) -> Unit
) {
    // Both the formatter and the regex are remembered, so they are not rebuilt on each
    // recomposition.
    val priceTransformation = remember {
        ThousandSeparatorTransformation()
    }
    val valueRegex = remember {
        // Accepts digits with at most one dot, for example "1500", "12.5", "12." or ".5", and
        // rejects "1,500" or "1.2.3".
        Regex("^\\d*\\.?\\d*$")
    }
    // Becomes true while the price field has focus, and together with a pending error it decides
    // whether the popup shows.
    val isTooltipVisible = remember { mutableStateOf(false) }
    val density = LocalDensity.current
    val focusManager = LocalFocusManager.current
    Column {
        Spacer(
            modifier = Modifier
                .height(Bit24Theme.dimens.largeSpace))
        // The label is the selected contract's bank name, falling back to the choose-card string
        // when there is no contract or no bank name.
        Bit24ProDropDown(
            label = model.selectedContract?.bank?.name ?: stringResource(R.string.chooseCreditCard),
            infoType = model.contractInfoType,
            onClick = {
                focusManager.clearFocus()
                onAction(DepositDirectDebitScreenUiActions.NavigateToSelectContract)
            }
        )
        Spacer(
            modifier = Modifier
                .height(Bit24Theme.dimens.sectionSpace))
        provideRtl {
            // The summary appears only once a contract is selected, and tapping it sends the same
            // manage action as the text button at the bottom.
            model.selectedContract?.let { contract ->
                Bit24ProClickableItem(
                    onClick = {
                        focusManager.clearFocus()
                        onAction(DepositDirectDebitScreenUiActions.NavigateToManageContracts)
                    },
                    backgroundColor = Bit24Theme.colors.white.copy(
                        alpha = .5f
                    ),
                    content = { Row {
                        FeatherIcon(
                            modifier = Modifier
                                .size(Bit24Theme.dimens.iconSize), id = R.drawable.ic_maps_info,
                            tint = Bit24Theme.colors.textHint
                        )
                        // A missing bank name or amount is put into the format string as an empty
                        // string, and trimEnd drops trailing spaces from the bank name before it
                        // is inserted.
                        Text(
                            text = stringResource(id = R.string.registeredCondition) + " " +
                                stringResource(
                                    id = R.string.registeredConditionDescription,
                                    contract.bank?.name.orEmpty().trimEnd(),
                                    contract.maxDailyTransactionsAmount?.formatWithGrouping().orEmpty(),
                                    contract.maxTransactionAmount?.formatWithGrouping().orEmpty(),
                                ),
                            color = Bit24Theme.colors.primary,
                            textAlign = TextAlign.Center,
                        )
                    } }
                )
            }
        }
        Spacer(
            modifier = Modifier
                .height(Bit24Theme.dimens.sectionSpace))

        Box {
            // Needs both an error message and a focused field, so the popup hides as soon as focus
            // leaves the field.
            if (model.priceFieldPopupError != null && isTooltipVisible.value) {
                // Shown 50dp above the price field
                Popup(
                    alignment = Alignment.TopCenter,
                    offset = IntOffset(0, -density.run { 50.dp.roundToPx() })
                ) {
                    model.priceFieldPopupError?.let { Text(text = it.asString()) }
                }
            }
            // The field shows model.requestedPrice, so input that is never sent on keeps showing
            // the previous value until the state changes.
            Bit24ProNewTextField(
                modifier = Modifier,
                text = model.requestedPrice,
                placeholderRes = R.string.enterYourDesiredPrice,
                infoType = model.priceFieldState?.let { message -> InfoType.Error(message) },
                suffix = stringResource(id = R.string.toman),
                visualTransformation = priceTransformation,
                keyboardType = KeyboardType.Number,
                onFocusChanged = { isFocused ->
                    isTooltipVisible.value = isFocused
                },
                onValueChanged = { value ->
                    if (value.isBlank() || value.matches(valueRegex)) {
                        onAction(
                            DepositDirectDebitScreenUiActions.EnteredPrice(
                                price = value
                            )
                        )
                    }
                },
            )
        }

        Spacer(
            modifier = Modifier
                .height(Bit24Theme.dimens.buttonSpace))
        // Focus is cleared before the action, so the keyboard and the price popup are not left
        // open for the next step; enablement and loading come from model.buttonViewState.
        Bit24ProNewButton(
            modifier = Modifier
                .fillMaxWidth(),
            text = R.string.acceptAndContinue,
            size = ButtonSize.Large,
            viewState = model.buttonViewState,
            onClick = {
                focusManager.clearFocus()
                onAction(DepositDirectDebitScreenUiActions.NavigateToCalculateDetail)
            },
        )
        Spacer(
            modifier = Modifier
                .height(Bit24Theme.dimens.largeSpace))
        // A text-style button that always stays enabled and leads to the same management action as
        // the contract summary.
        Bit24ProNewButton(
            modifier = Modifier
                .fillMaxWidth(),
            text = R.string.manageDirectDebitContracts,
            size = ButtonSize.Large,
            type = ButtonType.TextButton(),
            viewState = ViewState.Content,
            contentColor = Bit24Theme.colors.textPrimary,
            onClick = {
                focusManager.clearFocus()
                onAction(DepositDirectDebitScreenUiActions.NavigateToManageContracts)
            },
        )
        Spacer(modifier = Modifier.height(Bit24Theme.dimens.sectionSpace))
    }
}

@Composable
fun DirectDebitQuestionItem(modifier: Modifier, question: DirectDebitQuestion) {
    // The expanded flag belongs to each item on its own, starts collapsed, and flips on every tap.
    val expanded = remember { mutableStateOf(false) }
    // animateContentSize with a 500 ms tween smooths the height change while the answer below
    // appears or disappears.
    Bit24ProClickableItem(
        modifier = modifier
            .padding(vertical = Bit24Theme.dimens.mediumSpace)
            .animateContentSize(animationSpec = tween(500)),
        onClick = {
            expanded.value = !expanded.value
        }, shape = RoundedCornerShape(Bit24Theme.dimens.cornerRadius), content = {
            Column(
                modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center
            ) {
                // The weighted spacer pushes the info icon and the title to the far end, while the
                // order number and the arrow stay at the start.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = question.order.toString(),
                        color = Bit24Theme.colors.textHint,
                        style = Bit24Theme.typography.rate
                    )
                    Spacer(modifier = Modifier.width(Bit24Theme.dimens.smallSpace))
                    FeatherIcon(id = R.drawable.dropdown_arrow, modifier = Modifier)
                    Spacer(modifier = Modifier.weight(1f))
                    FeatherIcon(
                        id = R.drawable.ic_maps_info,
                        tint = Bit24Theme.colors.primary,
                    )
                    Spacer(modifier = Modifier.width(Bit24Theme.dimens.smallSpace))
                    Text(
                        text = question.title.toString(),
                        color = Bit24Theme.colors.textBody,
                        style = Bit24Theme.typography.captionMedium,
                    )
                }
                AnimatedVisibility(visible = expanded.value) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Spacer(modifier = Modifier.height(Bit24Theme.dimens.smallSpace))
                        // listOfNotNull gives zero or one element, so the loop draws the content
                        // once, or nothing when the content is null.
                        for (st in listOfNotNull(question.content)) {
                            Text(
                                text = st.toString(),
                                color = Bit24Theme.colors.throwLabel,
                                style = Bit24Theme.typography.captionMedium,
                            )
                            Spacer(modifier = Modifier.height(Bit24Theme.dimens.mediumSpace))
                        }
                    }
                }
            }
        })
}

@Composable
fun DirectDebitNotAvailable() {
    // The two padding calls stack: the first adds sectionSpace on both sides, and the second adds
    // the top and bottom insets inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Bit24Theme.colors.surface2,
                shape = RoundedCornerShape(Bit24Theme.dimens.mediumSpace)
            )
            .padding(
                horizontal = Bit24Theme.dimens.sectionSpace
            )
            .padding(
                top = Bit24Theme.dimens.buttonSpace,
                bottom = Bit24Theme.dimens.bottomPadding
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Bit24ProImage(
            modifier = Modifier
                .size(Bit24Theme.dimens.imageSize)
                .align(Alignment.CenterHorizontally),
            resId = R.drawable.stop
        )
        Spacer(modifier = Modifier.height(Bit24Theme.dimens.titleSpace))
        Text(
            modifier = Modifier
                .padding(
                    horizontal = Bit24Theme.dimens.horizontalPadding
                ),
            text = stringResource(id = R.string.directDebitNotAvailable),
            color = Bit24Theme.colors.textPrimary,
            style = Bit24Theme.typography.small
        )
        // With padding on every side and no content, this Spacer takes twice smallSpace in both
        // height and width.
        Spacer(modifier = Modifier.padding(Bit24Theme.dimens.smallSpace))
        Text(
            modifier = Modifier
                .padding(
                    horizontal = Bit24Theme.dimens.horizontalPadding
                ),
            text = stringResource(id = R.string.directDebitNotAvailableDescription),
            color = Bit24Theme.colors.textSecondary,
            style = Bit24Theme.typography.body,
            textAlign = TextAlign.Center
        )
    }
}
