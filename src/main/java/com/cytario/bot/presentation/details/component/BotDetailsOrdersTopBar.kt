/*
 * Adds the orders section header to a lazy list. The selected tab, count, date range and their
 * callbacks are handed to SheetContentLambda inside a list item.
 */
package com.cytario.bot.presentation.details.component

import androidx.compose.foundation.lazy.LazyListScope
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.services.bot.domain.entity.botHistory.BotTabType

fun LazyListScope.addOrdersTopBar(
    selectedOrdersListType: BotTabType,
    onTabClicked: (BotTabType) -> Unit,
    count: Int? = null,
    range: SelectedRange?,
    onChangeDateClicked: () -> Unit,
    onFilterClicked: () -> Unit,
) {
    stickyHeader {}

    item {
        // Arguments are passed by position in an order that differs from this function's
        // parameters, with the filter callback before the date callback, so changing either
        // signature means keeping the two matched.
        SheetContentLambda(
            selectedOrdersListType,
            count,
            onTabClicked,
            range,
            onFilterClicked,
            onChangeDateClicked
        )
    }
}
