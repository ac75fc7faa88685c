/*
 * Builds parts of the spot grid bot details screen through one callback class whose kind picks the
 * job. Kind 0 fills a lazy list with the bot sections, the order controls and the paged order
 * history; kind 1 draws the top bar and a divider; any other kind applies an orders filter.
 * Arguments arrive as Any? and are cast to the types each branch expects, so callers must pass
 * them in that order and of those types. Child sections send their UI actions through the view
 * model's sendAction, while the filter branch calls reduceState directly.
 */
package com.cytario.bot.presentation.details.spot_grid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DividerKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.cytario.bot.presentation.details.component.BotDetailTopBar
import com.cytario.bot.presentation.details.component.addOrdersTopBar
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.bot.domain.entity.botHistory.OrdersBotType
import com.cytario.services.bot.domain.entity.bots.getLabelRes

import ir.myter.bit24.R

import kotlin.jvm.functions.Function3

class SpotGridBotDetailsContent(
    val viewModel: SpotGridBotsDetailsViewModel,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {

        // For kind 0, p1 is the lazy list scope, p2 the possibly null ui model and p3 a snackbar
        // host state. When the ui model is null, nothing is added to the list.
        when (kind) {
            0 -> {
                val scope = p1 as LazyListScope
                val uiModel = p2 as SpotGridBotsDetailsUiModel?
                p3 as SnackbarHostState
                // The same bound reference goes to every section below, so all their actions reach
                // this view model's sendAction.
                val handler: (UiAction) -> Unit = viewModel::sendAction
                // Items appear in the list in the order they are added: clearing notice, bot list
                // section, overview, ui-model list section, advanced settings, footer, orders bar,
                // then the paged orders.
                if (uiModel != null) {
                    val bot = uiModel.bot
                    // The clearing item is added only while isClearing is true.
                    if (uiModel.isClearing) {
                        LazyListScope.e(
                            scope,
                            null,
                            `ComposableSingletons$SpotGridBotsDetailsScreenKt`.sheetContentLambda,
                            3,
                        )
                    }
                    // Sections that take the bot directly are added only when it is non-null. The
                    // overview, the second list section, the footer, the orders bar and the paging
                    // items are added whenever the ui model exists.
                    if (bot != null) {
                        LazyListScope.e(
                            scope,
                            null,
                            ComposableLambdaImpl(SpotGridListContent(bot, 0), true, -498771872),
                            3,
                        )
                    }
                    LazyListScope.e(
                        scope,
                        null,
                        ComposableLambdaImpl(SpotGridOverviewContent(uiModel, handler), true, -2056757510),
                        3,
                    )
                    LazyListScope.e(
                        scope,
                        null,
                        ComposableLambdaImpl(SpotGridListContent(uiModel, 1), true, -1115825693),
                        3,
                    )
                    if (bot != null) {
                        LazyListScope.e(
                            scope,
                            null,
                            ComposableLambdaImpl(
                                SpotGridAdvancedSettingsContent(bot, uiModel, handler),
                                true,
                                1459753417,
                            ),
                            3,
                        )
                    }
                    LazyListScope.e(
                        scope,
                        null,
                        `ComposableSingletons$SpotGridBotsDetailsScreenKt`.sheetFooterLambda,
                        3,
                    )
                    val orderListType = uiModel.selectedOrdersListType
                    val openOrdersCount = uiModel.openOrdersCount
                    val tradeDateRange = uiModel.transactionsOrdersFilter.dateRange
                    // The orders top bar takes the selected list type, the open-orders count and
                    // the trade date range from the ui model. Its callbacks are
                    // SpotGridBotsDetailsMapper with index 2 and sheet handlers with indices 0 and
                    // 1, all wrapping the same handler.
                    scope.addOrdersTopBar(
                        orderListType,
                        SpotGridBotsDetailsMapper(handler, 2),
                        openOrdersCount,
                        tradeDateRange,
                        SpotGridBotsDetailsSheetHandler(0, handler),
                        SpotGridBotsDetailsSheetHandler(1, handler),
                    )
                    val orderState = uiModel.ordersPagingState
                    // Sheet handler index 2 is the paging callback that requests more orders.
                    val loadMore = SpotGridBotsDetailsSheetHandler(2, handler)
                    val itemContent = ComposableLambdaImpl(
                        SpotGridTradeHistoryItemContent(uiModel, handler),
                        true,
                        -1467381575,
                    )
                    // The content type of each paged order comes from SpotGridBotsDetailsMapper
                    // with index 0 over the ui model.
                    val ordersContentType = SpotGridBotsDetailsMapper(uiModel, 0)
                    val stickyContent = ComposableLambdaImpl(
                        SpotGridEmptyState(uiModel, handler),
                        true,
                        1779937341,
                    )
                    scope.addPagingItems(
                        orderState,
                        loadMore,
                        itemContent,
                        contentType = ordersContentType,
                        emptyState = `ComposableSingletons$SpotGridBotsDetailsScreenKt`.screenLambda,
                        stickyContentKey = stickyContent,
                    )
                }
            }
            // For kind 1, p1 is the possibly null ui model, p2 the composer and p3 the changed
            // flags, which are cast but not read.
            1 -> {
                val uiModel = p1 as SpotGridBotsDetailsUiModel?
                val composer = p2 as Composer
                p3 as Int
                val botStatusModifier = Modifier.background(Bit24Theme.colors(composer).background, RectangleShape)
                // The status falls back to R.string.dash unless the ui model, its bot and the
                // bot's activeState are all non-null. For example, a loaded bot with a null
                // activeState still shows the dash.
                var statusText = R.string.dash
                if (uiModel != null) {
                    val bot = uiModel.bot
                    if (bot != null) {
                        val activeState = bot.activeState
                        if (activeState != null) {
                            statusText = activeState.getLabelRes()
                        }
                    }
                }
                // The back action is remembered until the view model instance changes.
                val viewModelChanged = composer.changedInstance(viewModel)
                var goBackAction = composer.rememberedValue()
                if (viewModelChanged || goBackAction === Composer.Empty) {
                    // The back action is SpotGridBotsDetailsActionHandler with index 3.
                    goBackAction = SpotGridBotsDetailsActionHandler(viewModel, 3)
                    composer.updateRememberedValue(goBackAction)
                }
                @Suppress("UNCHECKED_CAST")
                BotDetailTopBar(
                    botStatusModifier,
                    R.string.bots_spot_grid,
                    statusText,
                    goBackAction as Function0<Unit>,
                    null,
                    composer,
                    0,
                    48,
                )
                // The divider is drawn after the top bar, in the theme's divider color, with a
                // modifier sized at fraction 1.0f.
                DividerKt.a(SizeKt.f(Modifier, 1.0f), 0.0f, Bit24Theme.colors(composer).divider, composer, 6, 2)
            }
            else -> {
                // For other kinds, p1 is the order type, p2 the bots type and p3 the status type.
                // The bots type is only checked by its cast and is not passed into the filter.
                val botOrderType = p1 as BotOrderType
                p2 as OrdersBotType
                val botOrderStatusType = p3 as BotOrderStatusType
                // The filter sheet is dismissed before the new filter is set, so reduceState sees
                // these two actions in that order.
                viewModel.reduceState(
                    uiAction = SpotGridBotsDetailsUiAction.DismissOrdersFilterSettingsSheet,
                )
                viewModel.reduceState(uiAction = SpotGridBotsDetailsUiAction.SetOrdersFilter(
                    botOrderType = botOrderType,
                    botOrderStatusType = botOrderStatusType,
                ))
            }
        }
    }
}
