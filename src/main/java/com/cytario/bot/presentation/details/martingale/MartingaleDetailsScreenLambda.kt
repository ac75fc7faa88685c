/*
 * Serves three unrelated jobs chosen by tag, and what captured must be depends on that tag. Tag 0
 * fills a lazy list for a martingale bot: an optional clearing banner, two detail and action item
 * pairs, an orders header, the orders top bar and then the paged orders. Tag 1 sends the view
 * model two actions that apply an order filter picked in a sheet. Any other tag builds a
 * full-width column UI node by hand through the Composer and puts the bot top bar and a divider
 * inside it.
 */
package com.cytario.bot.presentation.details.martingale

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.create.smart_rebalance.components.SmartRebalanceActionAdapter
import com.cytario.bot.presentation.create.smart_rebalance.components.SmartRebalanceActionDispatcher
import com.cytario.bot.presentation.details.component.BotDetailTopBar
import com.cytario.bot.presentation.details.component.`ComposableSingletons$MartingaleDetailScreenContentKt`
import com.cytario.bot.presentation.details.component.MartingaleDetailsActionItem
import com.cytario.bot.presentation.details.component.MartingaleDetailsItem
import com.cytario.bot.presentation.details.component.addOrdersTopBar
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.bot.domain.entity.bots.BotActiveState
import composeutil.ComposeNodeUpdates
import ir.myter.bit24.R
import pagingfooters.OrderListFooter
import pagingitems.OrderItemContent
import pagingkeys.OrderItemKey

/**
 * captured is cast to MartingaleDetailsViewModel for tags 0 and 1 and to NavHostController for
 * every other tag, so a wrong pairing throws ClassCastException inside invoke.
 */
class MartingaleDetailsScreenLambda(
    val tag: Int,
    val captured: Any
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The three arguments mean different things per branch: the list scope and ui model for tag 0
     * (third ignored), side and status for tag 1 (second ignored), and the ui model and Composer
     * otherwise (third ignored).
     */
    override operator fun invoke(first: Any?, second: Any?, third: Any?) {
        when (tag) {
            0 -> {
                val viewModel = captured as MartingaleDetailsViewModel
                val scope = first as LazyListScope
                // With no ui model yet the branch adds no items, so the list shows nothing at all.
                val uiModel = second as MartingaleDetailsUiModel?
                if (uiModel == null) return

                // A missing bot also returns early, which drops the orders section as well, not
                // just the bot cards.
                val bot = uiModel.bot ?: return
                // One bound reference is shared by every adapter, dispatcher and item below, so
                // all list callbacks reach the same view model.
                val sendAction = viewModel::sendAction

                // The clearing banner is only added while the bot is in CLEARING state, and it
                // always sits above the detail cards.
                if (bot.state == BotActiveState.CLEARING) {
                    scope.item(content = `ComposableSingletons$MartingaleDetailScreenContentKt`.clearingItem)
                }
                // Detail and action items alternate, each pair passing index 0 and then 1. Every
                // ComposableLambdaImpl gets a different key, so each item keeps its own
                // composition group.
                scope.item(content = ComposableLambdaImpl(1180952370, true, MartingaleDetailsItem(bot, 0)))
                scope.item(content = ComposableLambdaImpl(978818907, true, MartingaleDetailsActionItem(bot, sendAction, 0)))
                scope.item(content = ComposableLambdaImpl(742201082, true, MartingaleDetailsItem(bot, 1)))
                scope.item(content = ComposableLambdaImpl(505583257, true, MartingaleDetailsActionItem(bot, sendAction, 1)))
                scope.item(content = `ComposableSingletons$MartingaleDetailScreenContentKt`.ordersSectionItem)

                val selectedListType = uiModel.selectedListType
                val openOrdersCount = uiModel.openOrdersCount
                val selectedRange = uiModel.transactionsOrdersFilter.selectedRange
                // The top bar gets the current list type, the open order count and the date range,
                // plus three sendAction wrappers that turn its events into view model actions.
                scope.addOrdersTopBar(
                    selectedListType,
                    SmartRebalanceActionAdapter(8, sendAction),
                    openOrdersCount,
                    selectedRange,
                    SmartRebalanceActionDispatcher(20, sendAction),
                    SmartRebalanceActionDispatcher(21, sendAction),
                )

                val pagingState = uiModel.currentOrdersPagingState
                val onLoadMore = SmartRebalanceActionDispatcher(22, sendAction)
                val itemContent = ComposableLambdaImpl(-574882383, true, OrderItemContent(5, uiModel, sendAction))
                val itemKey = OrderItemKey(uiModel, 19)
                val footerContent = ComposableLambdaImpl(1450021429, true, OrderListFooter(27, uiModel, sendAction))
                // When pagingState holds no orders, emptyContent is shown in their place.
                // OrderItemKey gives each row a stable key, and onLoadMore is the callback passed
                // for loading further pages.
                scope.addPagingItems(
                    pagingState,
                    onLoadMore,
                    itemContent,
                    key = itemKey,
                    emptyContent = `ComposableSingletons$MartingaleDetailScreenContentKt`.emptyListContent,
                    footerContent = footerContent,
                )
            }
            1 -> {
                val viewModel = captured as MartingaleDetailsViewModel
                val side = first as BotOrderType
                val status = third as BotOrderStatusType
                // The dismiss action is sent before the new filter, so the view model gets the
                // sheet close first and then the chosen side and status.
                viewModel.sendAction(MartingaleDetailsUiAction.DismissFilterSheet)
                viewModel.sendAction(MartingaleDetailsUiAction.SetOrdersFilter(side, status))
            }
            else -> {
                val navController = captured as NavHostController
                val uiModel = first as MartingaleDetailsUiModel?
                val composer = second as Composer

                // Column node holding the top bar and a divider
                val columnModifier = Modifier.fillMaxWidth(1f)
                    .background(Bit24Theme.colors(composer).background, RectangleShape)
                // Children stack from the top and align to the start edge.
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = materializeModifier(composer, columnModifier)
                val factory = ComposeUiNode.Constructor
                // If the composer is not driving a UI applier, invalidApplier fails here before
                // any node is touched.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                // On first composition a fresh node is made from the factory. On later passes the
                // existing node is reused, and the Updater calls below only apply values that
                // changed.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insert or when it differs from the remembered
                // value, which avoids a redundant node update on each recomposition.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposeNodeUpdates.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Updater(composer).set(materializedModifier, ComposeUiNode.SetModifier)

                val titleRes: Int = R.string.bots_martingale
                // statusRes is null if the ui model, bot or state is missing, so the top bar then
                // gets no status label.
                val statusRes: Int? = uiModel?.bot?.state?.labelRes

                // The back callback is remembered and rebuilt only when a different
                // NavHostController instance arrives or the slot is still empty.
                val changed = composer.changedInstance(navController)
                var onBackClick = composer.rememberedValue()
                if (changed || onBackClick === Composer.Empty) {
                    val popBackStack: () -> Boolean = navController::popBackStack
                    onBackClick = popBackStack
                    composer.updateRememberedValue(onBackClick)
                }
                @Suppress("UNCHECKED_CAST")
                BotDetailTopBar(null, titleRes, statusRes, onBackClick as () -> Unit, null, composer, 0, 49)
                Divider(Modifier.fillMaxWidth(1f), 0f, Bit24Theme.colors(composer).divider, composer, 6, 2)
                // Closes the node opened at startReusableNode, which makes the top bar and divider
                // children of the column.
                composer.endNode()
            }
        }
    }
}
