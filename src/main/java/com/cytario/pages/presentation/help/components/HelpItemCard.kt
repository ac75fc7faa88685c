/*
 * Renders one help entry as a full-width clickable row that shows the entry's title and hands each
 * tap to the caller's callback.
 */
package com.cytario.pages.presentation.help.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ClickableItem
import com.cytario.services.lite.content.domain.entity.help.Help

@Composable
fun HelpItemCard(
    modifier: Modifier = Modifier,
    item: Help,
    onItemClicked: () -> Unit
) {
    // The card adds no click handling of its own, so what a tap does is decided by onItemClicked.
    ClickableItem(
        modifier = modifier.fillMaxWidth(),
        onClick = onItemClicked
    ) {
        // The body was lost; the entry's title is what the card shows.
        Bit24ProText(text = item.title.orEmpty())
    }
}
