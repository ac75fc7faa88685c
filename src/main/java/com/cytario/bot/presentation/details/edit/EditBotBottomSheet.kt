package com.cytario.bot.presentation.details.edit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.component.AdvancedSecurityFieldTitle
import com.cytario.bot.presentation.create.BotNumberField
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.ModalContentWrapper
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.BotEditSuccessType
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isGreaterThan
import ir.myter.bit24.R
import java.math.BigDecimal
import kotlinx.coroutines.flow.collectLatest

/**
 * Edits the advanced settings of an existing bot. onBotEdited gets every success type the view
 * model emits. onDismiss only closes the modal from its right icon.
 */
@Composable
fun EditBotBottomSheet(
    navController: NavHostController,
    quoteCoinSymbol: String,
    editBotType: EditBotType,
    onBotEdited: ((BotEditSuccessType) -> Unit),
    onDismiss: ()->Unit,
) {
    // Scoped by Hilt to the current navigation entry, so the state can outlive a single opening of
    // the sheet. The dispose reset below handles that.
    val viewModel: EditBotBottomSheetViewModel = hiltViewModel()

    // Keyed on Unit, so initialize runs once per entry into composition, not on recomposition. On
    // dispose the view model is put back to initState, so a sheet opened again later starts from a
    // clean state.
    DisposableEffect(Unit) {
        viewModel.initialize(editBotType)
        onDispose {
            // بازگرداندن وضعیت اولیه هنگام بسته شدن
            viewModel.setState(viewModel.initState)
        }
    }

    // Only the latest handler call is kept alive: collectLatest cancels a still-running
    // onBotEdited when the next success type arrives. Keyed on Unit, so the collector starts once
    // and stops when the sheet leaves composition.
    LaunchedEffect(Unit) {
        viewModel.events.collectLatest { successType ->
            onBotEdited(successType)
        }
    }

    val uiState = viewModel.uiState.collectAsState()

    CommonScreen(
        uiState = uiState,
        navController = navController,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        fillParent = false,
    ) { state ->
        AdvancedSettingsContent(
            Modifier,
            editBotType.botType,
            quoteCoinSymbol,
            state,
            viewModel::sendAction,
            onDismiss
        )
    }
}

@Composable
fun AdvancedSettingsContent(
    modifier: Modifier,
    type: BotType,
    quoteCoinSymbol: String,
    state: EditBotBottomSheetUiState,
    onAction: (EditBotUiAction) -> Unit,
    onDismiss: () -> Unit
) {
    ModalContentWrapper(
        modifier = modifier,
        title = stringResource(id = R.string.edit_advance_setting),
        onClose = onDismiss
    ) {
        // The sheet's body (EditBotSheetContent2): the bot's range or amount, its entry price,
        // its limits and save; the view model checks the fields and sends the edit.
        with(EditBotSheetContent(state, onAction, type, quoteCoinSymbol)) { Content() }
    }
}

/**
 * This is the read-only variant: both the switch and the field are disabled and their change
 * callbacks do nothing. EditBotSheetContent shows it for an entry price already reached, and
 * EntryPriceSection for one not reached yet.
 */
@Composable
fun EntryPriceField(
    state: EditBotBottomSheetUiState,
    quoteCoinSymbol: String,
    type: BotType
) {
    // 1. نمایش عنوان
    AdvancedSecurityFieldTitle(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(
            when (type) {
                // Every bot type labels it entry price (the trailing stop loss of another version,
                // which called it its activation price, is no bot type here). The tip is the same for all types.
                else -> R.string.entry_price
            }
        ),
        selected = state.entryPriceFilled == EntryPriceFilled.ENTERED,
        enabled = false,
        onToggleCheckboxClicked = {},
        iconResId = R.string.bots_spot_grid_entry_price_tip,
    )

    // 2. نمایش فیلد ورودی یا متن توضیحی

    // بررسی می‌کنیم که آیا مقدار قیمت ورودی معتبر است یا خیر
    val isEntryPriceValid = ConversionUtil.parseBigDecimal(state.entryPrice, 7, false)
        .isGreaterThan(BigDecimal.ZERO)

    // A price that does not parse above zero (empty, zero or negative) shows the description row
    // instead of a disabled field. The parse uses scale 7.
    if (isEntryPriceValid) {
        // فقط زمانی که قیمت ورودی معتبر است، فیلد ورودی را نمایش بده
        BotNumberField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = currentProDimensions.fieldSpacing),
            text = state.entryPrice,
            label = R.string.entry_price,
            error = null,
            onChange = {},
            suffix = quoteCoinSymbol,
            enabled = false,
        )
    } else {
        // در غیر این صورت (وقتی قیمت ورودی نامعتبر یا صفر است)،
        // متن توضیحی را با یک فاصله مشخص نمایش بده
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = currentProDimensions.descriptionPadding
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.rowSpacing)
        ) {
            // Infinity grid bots get their own wording. Every other type shares the generic text.
            stringResourceText(
                textResId = if (type == BotType.INFINITY_GRID) {
                    R.string.infinity_grid_entry_price_reached_description
                } else {
                    R.string.bot_entry_price_reached_description
                },
                textStyle = currentTypography.description,
                color = Bit24Theme.currentColorSystem.descriptionText,
                modifier = Modifier.weight(1f) // متن جا را پر می‌کند
            )
            // The info icon is rotated by 180 degrees and sits after the weighted text, so it
            // stays at the row's end edge.
            Bit24ProIcon(
                modifier = Modifier
                    .padding(end = currentProDimensions.descriptionPadding)
                    .size(currentProDimensions.iconSize)
                    .rotate(180f),
                iconRes = R.drawable.ic_circle_info,
                color = Bit24Theme.currentColorSystem.iconTint,
            )
        }
    }
}

@Composable
fun EntryPriceSection(
    state: EditBotBottomSheetUiState,
    type: BotType,
    onAction: (EditBotUiAction) -> Unit,
    quoteCoinSymbol: String
) {
    AdvancedSecurityFieldTitle(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(
            id = when (type) {
                // Same title rule as EntryPriceField: entry price.
                else -> R.string.entry_price
            }
        ),
        selected = state.entryPriceFilled == EntryPriceFilled.ENTERED,
        onToggleCheckboxClicked = {
            onAction(EditBotUiAction.OnToggleEnterPrice)
        },
        iconResId = R.string.bots_spot_grid_entry_price_tip,

        )
    // The editable field stays in the layout only while the switch reads ENTERED. Turning it off
    // hides the field, but the text in state.entryPrice is kept, because only ToggleEntryPrice is
    // sent.
    AnimatedVisibility(
        visible = (state.entryPriceFilled == EntryPriceFilled.ENTERED),
        content = {
            BotNumberField(
                modifier = Modifier.fillMaxWidth(),
                text = state.entryPrice,
                label = R.string.entry_price,
                error = state.entryPriceError,
                onChange = { onAction(EditBotUiAction.OnEnteredEnterPrice(it)) },
                suffix = quoteCoinSymbol,
            )
        },
    )
}
