/*
 * Renders a sheet for picking a base coin: a search field, an optional block of recent searches,
 * and a list of coin items from a paging state. The entry composable takes a Hilt view model and
 * hands its state to CommonScreen, which passes each ui model to the content composable. Each user
 * interaction becomes a SelectBaseCoinBottomSheetUiActions value that goes back through the view
 * model's sendAction. Typing in the field and tapping a recent-search chip both send
 * OnQueryChanged, so both change the same query. The trash button sends
 * RemoveAllRecentlySearchedCoinBaseCoin instead.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_base_coin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.createTextFieldProperties
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.ClickableItem
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.Text
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.util.common.ext.isNotEmptyList
import ir.myter.bit24.R
import src.bit24.core.util.ui.provideRtl

/**
 * Lays out the sheet from the given model and keeps no state of its own. Every action from the
 * children goes to uiAction unchanged. orderType is not read here; it is only passed on to each
 * list item.
 */
@Composable
fun SelectBaseCoinBottomSheetContent(
    model: SelectBaseCoinBottomSheetUiModel,
    orderType: OTCOrderType,
    uiAction: (SelectBaseCoinBottomSheetUiActions) -> Unit
) {
    Column(Modifier.fillMaxSize()) {
        SearchTextField(
            Modifier.padding(horizontal = currentProDimensions.horizontalPadding),
            model,
            uiAction
        )
        Spacer(Modifier.size(currentProDimensions.itemSpacing))
        // The recent-searches block animates in and out. It is present only while isNotEmptyList
        // reports entries in model.recentlySearched, so the list below moves up when that list is
        // empty.
        AnimatedVisibility(model.recentlySearched.isNotEmptyList()) {
            RecentSearchesSection(
                model = model,
                uiAction = uiAction
            )
        }
        // weight(1f) gives the list whatever height is left after the field, the spacer and the
        // recent searches inside the full-size column. The content can then scroll inside that
        // space instead of pushing past the sheet.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(1f)
                .weight(1f),
            // Loading and empty states are centered; a filled list starts at the top.
            verticalArrangement = if (model.pagingState.isFirstPage || model.pagingState.items.isEmpty()) Arrangement.Center else Arrangement.Top
        ) {
            // Each paging item becomes one row with side padding and a small vertical gap. No key
            // is given, so rows are identified by position.
            items(model.pagingState.items) { item ->
                SelectBaseCoinModelSheet(
                    modifier = Modifier
                        .padding(
                            horizontal = currentProDimensions.horizontalPadding,
                            vertical = currentProDimensions.smallPadding
                        ),
                    item = item,
                    orderType = orderType,
                    uiAction = uiAction
                )
            }
        }
    }
}

/**
 * Draws a header row with a clear-all button and a title, then the recent queries as wrapping
 * chips. The modifier passed in is applied to the outer Column and again to the header Row and the
 * FlowRow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RecentSearchesSection(
    modifier: Modifier = Modifier,
    model: SelectBaseCoinBottomSheetUiModel,
    uiAction: (SelectBaseCoinBottomSheetUiActions) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.horizontalPadding)
            .padding(
                top = currentProDimensions.itemSpacing,
                bottom = currentProDimensions.bottomPadding
            )
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One tap clears every recent search in a single action. This section has no control
            // to remove a single entry.
            IconButton(buttonType = IconButtonType.Icon(),
                iconRes = R.drawable.trash,
                buttonSize = IconButtonSize.Medium,
                curveType = CurveType.Full,
                contentColor = Bit24Theme.currentColorSystem.iconTint,
                onClick = { uiAction(SelectBaseCoinBottomSheetUiActions.RemoveAllRecentlySearchedCoinBaseCoin) })
            StyledText(
                text = stringResource(id = R.string.recent_searches),
                color = Bit24Theme.currentColorSystem.primaryText,
                textStyle = currentTypography.body
            )
        }
        Spacer(Modifier.size(currentProDimensions.itemSpacing))
        // Only the chips are placed inside provideRtl. The header row above is laid out outside
        // it.
        provideRtl {
            FlowRow(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = currentProDimensions.smallPadding),
                horizontalArrangement = Arrangement.spacedBy(
                    space = currentProDimensions.itemSpacing,
                    alignment = Alignment.CenterHorizontally
                ),
                verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            ) {
                // key(item) ties each chip's composition to its query text rather than to its
                // position, so a chip keeps its identity when the list order changes.
                model.recentlySearched.forEach { item ->
                    key(item) {
                        // A recent search's chip searches for it again.
                        ClickableItem(
                            onClick = {
                                uiAction(
                                    SelectBaseCoinBottomSheetUiActions.OnQueryChanged(
                                        item
                                    )
                                )
                            },
                            modifier = Modifier,
                            shape = androidx.compose.foundation.shape.CircleShape,
                            color = Bit24Theme.currentColorSystem.iconTint,
                        ) {
                                StyledText(
                                    text = item,
                                    textStyle = currentTypography.body,
                                    color = Bit24Theme.currentColorSystem.secondaryText
                                )
                        }
                    }
                }
            }
        }

    }
}

/**
 * The field is controlled: it shows model.query and reports each edit as OnQueryChanged. The
 * visible text therefore changes only after a new model with the updated query arrives from the
 * view model.
 */
@Composable
fun SearchTextField(
    modifier: Modifier,
    model: SelectBaseCoinBottomSheetUiModel,
    uiAction: (SelectBaseCoinBottomSheetUiActions) -> Unit,
) {
    Bit24ProNewTextField(
        modifier = modifier
            .fillMaxWidth(),
        text = model.query,
        onValueChanged = { uiAction(SelectBaseCoinBottomSheetUiActions.OnQueryChanged(it)) },
        backgroundColor = Bit24Theme.currentColorSystem.sheetSurface,
        properties = createTextFieldProperties(TextFieldSize.Small),
        curveType = CurveType.Full,
        placeholderRes = R.string.searchCoinNameEnFa,
    )
}

/**
 * Entry point for the sheet. The view model defaults to hiltViewModel() and can be replaced by
 * passing one in. CommonScreen receives the collected state, the view model's looseStateFlow as
 * events, and sendAction for actions. It also takes an empty bottom bar.
 */
@Composable
internal fun SelectBaseCoinBottomSheet(
    orderType: OTCOrderType,
    viewModel: SelectBaseCoinBottomSheetViewModel = hiltViewModel()
) {
    val navController = LocalNavController.current
    // collectAsStateWithLifecycle stops collecting uiState while the lifecycle is below STARTED.
    // It resumes with the latest value when the lifecycle returns to STARTED.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        navController = navController,
        uiState = state,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        backgroundColor = Bit24Theme.currentColorSystem.sheetSurface,
        content = { uiModel ->
            SelectBaseCoinBottomSheetContent(uiModel, orderType, viewModel::sendAction)
        },
        bottomBar = {}
    )
}
