/*
 * Builds the infinity grid bot detail screen, chosen by `kind`: 0 fills a lazy list with the
 * screen's items, 1 draws the top bar, and any other value applies a chosen order filter. Each
 * branch casts its three untyped arguments to the types it expects, so a caller that passes
 * arguments that do not fit `kind` gets a ClassCastException. Every user action, from any branch,
 * goes to the view model through `sendAction`.
 */
package com.cytario.bot.presentation.details.infinity_grid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.bot.presentation.details.component.BotDetailTopBar
import com.cytario.bot.presentation.details.component.addOrdersTopBar
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.bot.domain.entity.botHistory.OrdersBotType
import com.cytario.services.bot.domain.entity.bots.labelRes
import com.cytario.bot.presentation.details.infinity_grid.InfinityGridBotsDetailsUiAction.DismissOrdersFilterSettingsSheet
import com.cytario.bot.presentation.details.infinity_grid.InfinityGridBotsDetailsUiAction.SetOrdersFilter
import ir.myter.bit24.R

class InfinityGridBotsDetailsContentLambda(
    private val viewModel: InfinityGridBotsDetailsViewModel,
    private val kind: Int
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Shows the bot's active-state label, or the dash string when the model, bot or state is null.
     * Its dismiss click sends the same dismiss action as the filter branch.
     */
    private val topBar: @Composable (InfinityGridBotsDetailsUiModel?) -> Unit = { uiModel ->
        val backgroundColor = Bit24Theme.color.topBarBackground
        val backgroundModifier = Modifier.background(
            color = backgroundColor,
            shape = RectangleShape
        )
        BotDetailTopBar(
            botNameRes = R.string.bots_infinity_grid,
            backgroundModifier = backgroundModifier,
            botActiveStateRes = uiModel?.bot?.activeState?.labelRes ?: R.string.dash,
            onDismissClick = {
                viewModel.sendAction(
                    DismissOrdersFilterSettingsSheet
                )
            },
        )

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth(),
            color = Bit24Theme.color.divider
        )
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val it = p1 as LazyListScope
                // The model may be null, and then the early return below adds no items, so the
                // list stays empty until a model arrives.
                val uiModel = p2 as InfinityGridBotsDetailsUiModel?
                (p3 as SnackbarHostState)
                if (uiModel == null) return
                val onAction = viewModel::sendAction
                // The header item appears only while the model reports `isClearing`.
                if (uiModel.isClearing) {
                    it.item {
                        headerLambda()
                    }
                }
                // The market info item is added only when a bot is present, so it drops out if
                // `bot` is null.
                uiModel.bot?.let { bot ->
                    it.item {
                        InfinityGridBotsDetailsItemLambda(bot, 1)(this)
                    }
                }
                // Items show in the order they are added: action block 1, the detail rows (kind
                // 2), then action block 2.
                it.item {
                    InfinityGridBotsDetailsActionLambda(uiModel, onAction, 1)(this)
                }
                it.item {
                    InfinityGridBotsDetailsItemLambda(uiModel, 2)(this)
                }
                it.item {
                    InfinityGridBotsDetailsActionLambda(uiModel, onAction, 2)(this)
                }
                it.item {
                    bodyLambda()
                }
                // The orders tab bar gets a tab-change handler of kind 0, plus date-range cancel
                // and apply, which send the date picker actions.
                it.addOrdersTopBar(
                    selectedOrdersListType = uiModel.selectedOrdersListType,
                    onOrdersListTypeChange = InfinityGridBotsOrdersLambda(onAction, 0),
                    openOrdersCount = uiModel.openOrdersCount,
                    selectedRange = uiModel.transactionsOrdersFilter.selectedRange,
                    onFilterDateCancel = { onAction.invoke(InfinityGridBotsDetailsUiAction.DismissDatePicker) },
                    onFilterDateApply = { onAction.invoke(InfinityGridBotsDetailsUiAction.ConfirmDatePicker) },
                )
                // Paged orders: reaching the bottom sends `LoadNewOrdersPage`, and item keys come
                // from the kind 1 orders lambda.
                it.addPagingItems(
                    pagingState = uiModel.ordersPagingState,
                    bottomReachedAction = { onAction.invoke(InfinityGridBotsDetailsUiAction.LoadNewOrdersPage) },
                    itemContent = InfinityGridBotsOrderItemLambda(uiModel, onAction),
                    itemKey = InfinityGridBotsOrdersLambda(uiModel, 1),
                    footerItem = { footerLambda() },
                    emptyContent = InfinityGridBotsOrdersEmptyLambda(uiModel, onAction),
                )
            }

            1 -> {
                // The composable top bar runs in its compiled (uiModel, composer, changed) form
                @Suppress("UNCHECKED_CAST")
                (topBar as (Any?, Any?, Any?) -> Unit)(p1, p2, p3)
            }

            else -> {
                // The second argument is cast only as a type check. Only the side and the status
                // reach the filter.
                val side = p1 as BotOrderType
                p2 as OrdersBotType
                val status = p3 as BotOrderStatusType
                // The sheet dismissal is sent before the new filter, so the view model gets the
                // two actions in that order.
                viewModel.sendAction(DismissOrdersFilterSettingsSheet)
                viewModel.sendAction(
                    SetOrdersFilter(side, status)
                )
            }
        }
    }
}
