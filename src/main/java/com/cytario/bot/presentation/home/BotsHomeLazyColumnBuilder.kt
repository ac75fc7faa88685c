/*
 * Fills the bots home lazy list in a fixed order: a fallback item, a first list item, a sticky
 * header of bot type tabs, the create-bot item and a second list item. After those come either
 * paged ranking rows for the selected strategy or the ranking-disabled item. Everything is read
 * from the ui model, and onAction is forwarded to the items that emit actions.
 */
package com.cytario.bot.presentation.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBot

class BotsHomeLazyColumnBuilder(
    private val uiModel: BotsHomeUiModel,
    private val onAction: (UiAction) -> Unit,
    private val selectedStrategy: MutableState<Int?>
) : (LazyListScope) -> Unit {
    /**
     * Items are emitted in call order, and that order is their order in the list.
     */
    override fun invoke(p1: LazyListScope) {
        p1.item(content = `ComposableSingletons$BotsHomeScreenKt`.homeScreenFallback)
        p1.item(
            content = composableLambdaInstance(
                -33929744, true,
                BotsHomeListItem(uiModel, 0)
            ) as @Composable LazyItemScope.() -> Unit
        )
        p1.stickyHeader(
            content = composableLambdaInstance(
                1285712389, true,
                BotsHomeListItemLambda(uiModel, onAction, 0)
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
        p1.item(
            content = composableLambdaInstance(
                -24159183, true,
                BotsHomeCreateBotsLambda(uiModel, onAction)
            ) as @Composable LazyItemScope.() -> Unit
        )
        p1.item(
            content = composableLambdaInstance(
                -14388622, true,
                BotsHomeListItem(uiModel, 1)
            ) as @Composable LazyItemScope.() -> Unit
        )

        val active = uiModel.activeStrategies
        // A null or empty list goes straight to the disabled component.
        if (active != null && active.isNotEmpty()) {
            for (element in active!!) {
                // Looks for the first strategy whose id equals the selected one. For example, with
                // ids [3, 7] and selection 7, entry 3 is skipped and paging is added for entry 7.
                if (element.id != selectedStrategy.value) {
                    continue
                }
                // The paging state and handlers come from the ui model, not from element, so the
                // matching entry only decides whether paging is shown at all.
                val pagingState = uiModel.pagingState()
                val onLoadMore = BotsHomeNavigationHandler(uiModel, 0)
                p1.addPagingItems(
                    pagingState,
                    onLoadMore,
                    composableLambdaInstance(
                        -1081486026, true,
                        BotsHomeListItemLambda(uiModel, onAction, 1)
                    ) as @Composable (Int, ProfitableBot) -> Unit,
                    null,
                    BotsHomeTabHandler(uiModel, 0),
                    null,
                    `ComposableSingletons$BotsHomeScreenKt`.homeScreenContent,
                    null,
                    false
                )
                // Returning here keeps the ranking-disabled item from also being added after the
                // paged rows.
                return
            }
        }
        // no strategies, or none of them is the selected one
        p1.item(
            content = composableLambdaInstance(
                -599758179, true,
                BotsHomeCreateBotsLambda(onAction, uiModel)
            ) as @Composable LazyItemScope.() -> Unit
        )
    }
}
