/*
 * Builds the allocation part of the smart rebalance form in Compose: a header with an add button
 * and a title, an equal-split radio button, one row per selected market, and a status line under
 * them. The parent owns all the state. AllocationSection takes the selected markets, flags and
 * percentage sum, and every tap or edit is passed back through its callbacks. MarketAllocationRow
 * draws each market as a delete button, a percent field, a market picker and a 1-based index.
 * BalloonWithNumericInput keeps the only local state: a short-lived warning shown under the
 * percent field.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.core.ui.Bit24ProInfoTooltip
import com.cytario.core.ui.Image
import com.cytario.core.ui.ResourceText
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProDropDown
import com.cytario.core.ui.component.Bit24ProNewRadioButton
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.PrefixedNumericEditText
import com.cytario.core.ui.component.RadioButtonSize
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.ProFieldInfoType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.pro.markets.domain.entity.MarketListItem
import ir.myter.bit24.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Draws the add-currency icon with its accent label. It has no click handling of its own;
 * AllocationSection wraps it in a ClickableItem.
 */
@Composable
fun AddCurrencyButton() {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            modifier = Modifier.padding(Bit24Theme.currentProDimensions().iconPadding),
            drawableRes = R.drawable.add_
        )
        StyledText(
            modifier = Modifier.padding(start = Bit24Theme.currentProDimensions().textHorizontalPadding),
            text = stringResource(R.string.add_crypto_currency),
            textStyle = Bit24Theme.currentTypography().actionLabel,
            textColor = Bit24Theme.currentColorSystem().accentText
        )
    }
}

/**
 * Percent field for one market. Every accepted edit goes to onMinimumPercentChange. Every
 * validation failure goes to onMinimumPercentInvalid. Failures with a number under 6 also show a
 * timed warning.
 */
@Composable
fun BalloonWithNumericInput(
    item: MarketListItem,
    onMinimumPercentChange: (item: MarketListItem, newPercent: String) -> Unit,
    onMinimumPercentInvalid: (item: MarketListItem, newPercent: String) -> Unit,
) {
    // This scope belongs to the composition, so a pending warning timer is cancelled when the
    // field leaves the screen.
    val scope = rememberCoroutineScope()
    // Null means the field shows no info message. A non-null value is the warning the field
    // currently displays.
    val fieldInfoState = remember { mutableStateOf<ProFieldInfoType?>(null) }
    // Keeps the running timer so the next invalid entry can cancel it. Without this, an old timer
    // could clear a newer warning early.
    val warningJob = remember { mutableStateOf<Job?>(null) }
    // Allows only zero to three digits, so the field can be empty and can never exceed 999. For
    // example, "12" and "" pass, but "1000" and "5a" do not.
    val filterRegex = remember { Regex("^\\d{0,3}$") }

    // The field is always enabled. How bad the value is gets signalled only through errorIf and
    // infoFieldState.
    PrefixedNumericEditText(
        modifier = Modifier
            .size(
                Bit24Theme.currentProDimensions().numericInputWidth,
                Bit24Theme.currentProDimensions().numericInputHeight,
            ),
        value = item.customReBalancePercent ?: "",
        enabled = true,
        state = ViewState.Content,
        filterRegex = filterRegex,
        infoFieldState = fieldInfoState.value,
        labelSemantics = "%0",
        onTextChanged = {
            onMinimumPercentChange(item, it)
        },
        onValidationError = {
            if (it.toIntOrNull()?.let { percent -> percent < 6 } == true) {
                // Each invalid entry cancels the previous timer before starting its own.
                warningJob.value?.cancel()
                warningJob.value = scope.launch {
                    // Shows the minimum percent tip for two seconds, then clears it
                    fieldInfoState.value = ProFieldInfoType.Warning(R.string.minimum_reBalance_percent_tip)
                    delay(2000L)
                    fieldInfoState.value = null
                }
            }
            onMinimumPercentInvalid(item, it)
        },
        errorIf = (item.customReBalancePercent?.toIntOrNull() ?: 0) < 6
    )
}

/**
 * Error caption shown in place of the deviation text when too few markets are selected.
 */
@Composable
fun MinimumSelectedCurrencyError() {
    ResourceText(
        resId = R.string.minimum_selected_currency_error,
        textStyle = Bit24Theme.currentTypography().errorCaption,
        textColor = Bit24Theme.currentColorSystem().errorText
    )
}

/**
 * Lays out the whole allocation block aligned to the end edge. The caller decides which flags are
 * set; this function only picks what to draw from them.
 */
@Composable
fun AllocationSection(
    modifier: Modifier,
    selectedMarkets: List<MarketListItem>,
    percentColumnEnabled: Boolean,
    minimumSelectedCurrencyError: Boolean,
    showHeader: Boolean,
    showFooter: Boolean,
    percentageSum: Int,
    title: String = stringResource(R.string.allocation),
    onTitleClick: () -> Unit,
    onColumnCheckedClick: (item: MarketListItem) -> Unit,
    onPercentColumnSelectionClick: () -> Unit,
    onMinimumPercentChange: (item: MarketListItem, newPercent: String) -> Unit,
    onMinimumPercentInvalid: (item: MarketListItem, newPercent: String) -> Unit,
    onEditSelectMarketButtonClick: (item: MarketListItem) -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button is faded to 0.4 alpha once ten or more markets are selected, so its look
            // matches the click guard below.
            ClickableItem(
                modifier = Modifier
                    .alpha(alpha = if (selectedMarkets.size < 10) 1F else 0.4F),
                onItemClicked = {
                    // Adding is only possible while fewer than ten markets are selected
                    if (selectedMarkets.size < 10) onTitleClick()
                }
            ) {
                AddCurrencyButton()
            }
            // Because the row uses SpaceBetween, the title sits at the opposite end from the add
            // button.
            SectionTitle(title = title)
        }
        // Drawn selected while equal rebalancing is on, the label's enabled state following it;
        // each tap reports through onPercentColumnSelectionClick.
        Bit24ProNewRadioButton(
            size = RadioButtonSize.Small,
            selected = percentColumnEnabled,
            labelEnabled = percentColumnEnabled,
            state = ViewState.Content,
            label = stringResource(R.string.equal_to),
            onSelected = onPercentColumnSelectionClick
        )
        // Market rows sit below the radio button with a top gap of itemSpacing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Bit24Theme.currentProDimensions().itemSpacing)
        ) {
            // The list position is passed as the index, so the rows are numbered in the order of
            // selectedMarkets.
            selectedMarkets.forEachIndexed { index, item ->
                MarketAllocationRow(
                    index = index,
                    item = item,
                    onMinimumPercentChange = onMinimumPercentChange,
                    onMinimumPercentInvalid = onMinimumPercentInvalid,
                    onEditSelectMarketButtonClick = onEditSelectMarketButtonClick,
                    onColumnCheckedClick = onColumnCheckedClick,
                )
            }
        }
        // The selection error takes priority, so the deviation text is hidden while it shows.
        if (minimumSelectedCurrencyError) {
            MinimumSelectedCurrencyError()
        } else {
            AllocationDeviationText(
                percentageSum = percentageSum,
                showHeader = showHeader,
                showFooter = showFooter,
            )
        }
    }
}

/**
 * One market row: delete button, percent field, market picker that fills the remaining width, and
 * a number. Each control reports the same item back through its own callback.
 */
@Composable
fun MarketAllocationRow(
    index: Int,
    item: MarketListItem,
    onMinimumPercentChange: (item: MarketListItem, newPercent: String) -> Unit,
    onMinimumPercentInvalid: (item: MarketListItem, newPercent: String) -> Unit,
    onEditSelectMarketButtonClick: (item: MarketListItem) -> Unit,
    onColumnCheckedClick: (item: MarketListItem) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Bit24Theme.currentProDimensions().itemSpacing),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The trash button does not remove anything itself. It hands the item to
        // onColumnCheckedClick, and the parent changes selectedMarkets.
        IconButton(
            icon = R.drawable.trash,
            iconTint = Bit24Theme.currentColorSystem().iconTint,
            state = ViewState.Content,
            onClick = {
                onColumnCheckedClick(item)
            },
            shape = CurveType.Full,
            iconButtonType = IconButtonType.Icon(),
            iconButtonSize = IconButtonSize.Custom(
                iconSize = Bit24Theme.currentProDimensions().iconSize,
                buttonSize = Bit24Theme.currentProDimensions().iconButtonSize,
                rippleRadius = Bit24Theme.currentProDimensions().iconButtonRippleRadius
            ),
        )
        Spacer(modifier = Modifier.width(Bit24Theme.currentProDimensions().itemSpacing))
        BalloonWithNumericInput(
            item = item,
            onMinimumPercentChange = onMinimumPercentChange,
            onMinimumPercentInvalid = onMinimumPercentInvalid,
        )
        Spacer(modifier = Modifier.width(Bit24Theme.currentProDimensions().itemSpacing))
        // The weight of 1 lets the picker take all the width the fixed-size controls leave free.
        // Tapping it asks the parent to change this market.
        Bit24ProDropDown(
            modifier = Modifier
                .height(Bit24Theme.currentProDimensions().iconSize)
                .weight(1F),
            start = item.baseCoin?.symbolName.toString(),
            isRtl = true,
            layoutDirection = LayoutDirection.Ltr,
            onItemClick = {
                onEditSelectMarketButtonClick(item)
            }
        )
        Spacer(modifier = Modifier.width(Bit24Theme.currentProDimensions().itemSpacing))
        // Shows the position counted from 1. For example, index 0 shows "1".
        StyledText(
            text = (index + 1).toString(),
            textStyle = Bit24Theme.currentTypography().indexLabel,
            textColor = Bit24Theme.currentColorSystem().secondaryText
        )
    }
}

/**
 * Shows how far percentageSum is from 100. showFooter means the sum is too high; otherwise the
 * text reports the amount still missing.
 */
@Composable
fun AllocationDeviationText(
    percentageSum: Int,
    showHeader: Boolean,
    showFooter: Boolean,
) {
    // With showFooter and a sum of 120 this gives 20. Without it, a sum of 80 also gives 20, so
    // the number is always the distance from 100 when the flags match the sum.
    val percentage = if (showFooter) percentageSum - 100 else 100 - percentageSum
    // The caption below matches the direction: the max-percent error when over, the min-percent
    // error otherwise.
    val footerMessage = if (showFooter)
        R.string.market_rebalance_max_percent_error
    else
        R.string.market_rebalance_min_percent_error
    // Nothing is drawn when both flags are false. When both are true, every showFooter branch
    // wins, so the over-100 form is shown.
    if (showHeader || showFooter) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The sign comes after the number. For example, 120 gives "20%-" in the error colour,
            // and 80 gives "20%+" in the highlight colour.
            StyledText(
                text = if (showFooter) "$percentage%-" else "$percentage%+",
                textStyle = Bit24Theme.currentTypography().percentValue,
                textColor = if (showFooter)
                    Bit24Theme.currentColorSystem().errorText
                else
                    Bit24Theme.currentColorSystem().highlightText
            )
            // The label gets a trailing space and end padding, which keeps it apart from the
            // percentage text in the same row.
            StyledText(
                modifier = Modifier.padding(end = Bit24Theme.currentProDimensions().textHorizontalPadding),
                text = stringResource(R.string.allocation_remaining) + " ",
                textStyle = Bit24Theme.currentTypography().sectionLabel
            )
        }
        ResourceText(
            resId = footerMessage,
            textStyle = Bit24Theme.currentTypography().errorCaption,
            textColor = Bit24Theme.currentColorSystem().errorText
        )
    }
}

/**
 * Section heading: the info tooltip comes first in the row, then the title text.
 */
@Composable
fun SectionTitle(title: String) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Bit24ProInfoTooltip()
        StyledText(
            text = title,
            textStyle = Bit24Theme.currentTypography().sectionLabel
        )
    }
}
