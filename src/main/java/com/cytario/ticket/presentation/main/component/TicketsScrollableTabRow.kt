package com.cytario.ticket.presentation.main.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.core.ui.ComposeContentLambda
import com.cytario.ticket.presentation.main.models.TicketsTab
import kotlinx.collections.immutable.PersistentList

@Composable
fun TicketsScrollableTabRow(
    modifier: Modifier = Modifier,
    selectedTab: TicketsTab,
    tabs: PersistentList<TicketsTab>,
    onTabClicked: (TicketsTab) -> Unit
) {
    // This forces right-to-left layout for the row whatever the device locale. The first tab sits
    // at the right edge, and scrolling starts from there.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        {
            ComposeContentLambda(
                selectedTab,
                modifier,
                tabs,
                onTabClicked
            )
        }
    )
}
