/*
 * Draws the empty state of the bot open-orders tab as a plain function of a Composer and change
 * flags, so it can be handed on wherever such a function is expected. invoke passes the stored
 * payload to EmptyContent. EmptyContent centres one empty view in a full-size, vertically padded
 * box. Whether the payload has active filters decides both the view's message and its optional
 * extra content.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.openOrdersTab

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.view.Bit24ProEmptyView
import ir.myter.bit24.R

class BotOpenOrdersEmptyContent(
    val payload: BotOpenOrdersTabUiModel,
    val viewModel: BotOpenOrdersTabViewModel,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        val content: @Composable () -> Unit = { EmptyContent(payload) }
        // A composable lambda compiles to a function taking the composer and change flags
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p1, p2)
    }

    @Composable
    private fun EmptyContent(
        model: BotOpenOrdersTabUiModel,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = currentProDimensions.screenVerticalPadding),
            contentAlignment = Alignment.Center,
        ) {
            // With active filters the view says noItemFound and also shows
            // OpenOrdersScreenContent. Without them it says botsStillHasNoOpenOrders and gets no
            // extra content.
            val messageId = if (model.hasActiveFilters()) {
                R.string.noItemFound
            } else {
                R.string.botsStillHasNoOpenOrders
            }
            val content: (@Composable ColumnScope.() -> Unit)? = if (model.hasActiveFilters()) {
                {
                    // This uses the view model held by the object, not anything taken from the
                    // model parameter.
                    OpenOrdersScreenContent(
                        mode = 0,
                        viewModel = viewModel,
                    )
                }
            } else {
                null
            }
            Bit24ProEmptyView(
                messageId = messageId,
                content = content,
            )
        }
    }

}
