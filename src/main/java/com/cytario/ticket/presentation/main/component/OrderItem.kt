package com.cytario.ticket.presentation.main.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.bot.presentation.create.infinity_grid.InfinityGridComposable
import com.cytario.core.ui.component.ClickableItem
import com.cytario.services.lite.otc.domain.entity.TicketOrder

@Composable
fun OrderItem(
    order: TicketOrder,
    darkMode: Boolean = false,
    onItemClicked: () -> Unit
) {
    // A rectangular shape keeps the rows square-edged, so stacked orders join without rounded
    // gaps. darkMode defaults to false and is only forwarded to the content.
    ClickableItem(
        modifier = Modifier.fillMaxWidth(),
        onClick = onItemClicked,
        shape = RectangleShape,
        content = { InfinityGridComposable(darkMode, order) }
    )
}
