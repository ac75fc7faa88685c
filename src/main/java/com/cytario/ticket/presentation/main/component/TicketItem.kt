package com.cytario.ticket.presentation.main.component

import android.text.Html
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.content.ComposableContentLambda
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.lite.ticket.domain.entities.Ticket
import com.cytario.util.common.ext.orPlaceholder

@Composable
fun TicketItem(
    modifier: Modifier = Modifier,
    ticket: Ticket,
    flag: Boolean,
    onCloseTicketClicked: () -> Unit,
    onItemClicked: () -> Unit
) {
    // This starts untrimmed and survives recomposition. It is passed as state so the content can
    // toggle it itself.
    val trimMode = remember { mutableStateOf(false) }
    // Without a key, the HTML is parsed once when the item enters composition rather than on every
    // recomposition. "-" is the fallback passed for the message. Legacy mode separates block
    // elements with blank lines.
    val composeMessage = remember {
        Html.fromHtml(ticket.message.orPlaceholder("-"), Html.FROM_HTML_MODE_LEGACY)
    }
    ClickableItem(
        modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding),
        onClick = onItemClicked,
        shape = RoundedCornerShape(currentProDimensions.cornerRadius),
        content = {
            ComposableContentLambda(
                ticket,
                flag,
                trimMode,
                onCloseTicketClicked,
                composeMessage
            )
        }
    )
}
