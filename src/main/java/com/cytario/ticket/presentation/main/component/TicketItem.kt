/*
 * Renders one ticket as a rounded, horizontally padded clickable card showing its status, a
 * close-ticket menu, title, creation date and message. TicketItem holds two remembered values: the
 * menu's open state and the message parsed from HTML. It hands both down to TicketItemContent,
 * together with the close callback and the flag that puts the menu button into its loading state.
 * The menu button sets the shared state to true. Dismissing the menu or choosing its single item
 * sets it back to false, and choosing the item then calls onCloseTicketClicked. Taps on the card
 * itself go to onItemClicked.
 */
package com.cytario.ticket.presentation.main.component

import android.text.Html
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.ticket.domain.types.TicketStatus
import ir.myter.bit24.R
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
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
    // trimMode is the dropdown's expanded state, passed below as isExpanded. It starts false, so
    // the menu is closed on first display. Being remembered, it survives recomposition but resets
    // to false if the item leaves composition.
    val trimMode = remember { mutableStateOf(false) }
    // Keyed on the message, the HTML is parsed again only when the message changes rather than on
    // every recomposition. "-" is the fallback passed for the message. Legacy mode separates block
    // elements with blank lines.
    val composeMessage = remember(ticket.message) {
        Html.fromHtml(ticket.message.orPlaceholder("-"), Html.FROM_HTML_MODE_LEGACY)
    }
    // composeMessage is a Spanned, and toString() keeps only its characters, so links and styling
    // from the HTML are not shown. flag is forwarded as isLoading for the menu button.
    ClickableItem(
        modifier = modifier.padding(horizontal = currentProDimensions.horizontalPadding),
        onClick = onItemClicked,
        shape = RoundedCornerShape(currentProDimensions.cornerRadius),
        content = {
            TicketItemContent(ticket, trimMode, onCloseTicketClicked, composeMessage.toString(), isLoading = flag)
        }
    )
}

/**
 * The ticket's row: its status (label and icon), the close menu (not for closed tickets, with a
 * loader while closing), the title with a dot when answered, the date and the message.
 */
@Composable
private fun TicketItemContent(
    ticket: Ticket,
    isExpanded: MutableState<Boolean>,
    onMenuClick: () -> Unit,
    message: String,
    isLoading: Boolean,
) {
    // status is read once and drives the menu button, the label text and color, the icon and the
    // answered dot below.
    val status = ticket.ticketStatus
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(Modifier.height(currentProDimensions.itemSpacing))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Inside the outer SpaceBetween row, this group (menu, status label and icon) sits at
            // one end and the title group at the other.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Closed tickets get no menu button; only this button opens the dropdown.
                if (status != TicketStatus.TicketClosed) {
                    Bit24ProNewIconButton(
                        iconButtonType = IconButtonType.Icon(),
                        iconId = R.drawable.ic_dot_menu,
                        iconButtonSize = IconButtonSize.Custom(currentProDimensions.largeSize, 0.dp, currentProDimensions.iconSize),
                        curveType = CurveType.Normal,
                        backgroundColor = Color.Transparent,
                        viewState = if (isLoading) ViewState.Loading else ViewState.Content,
                        onClick = { isExpanded.value = true }
                    )
                }
                // The menu is composed for every status. For a closed ticket it shows only if
                // isExpanded was already true, for example when the status changes while the menu
                // is open.
                DropdownMenu(
                    expanded = isExpanded.value,
                    onDismissRequest = { isExpanded.value = false },
                    offset = DpOffset(currentProDimensions.itemSpacing, currentProDimensions.menuOffset),
                ) {
                    // The item closes the menu before calling onMenuClick, so the menu is gone
                    // while the button shows its loading state.
                    DropdownMenuItem(
                        text = { Bit24ProText(text = stringResource(R.string.closeTicket), style = currentTypography.caption) },
                        onClick = {
                            isExpanded.value = false
                            onMenuClick()
                        },
                    )
                }
                Spacer(Modifier.width(currentProDimensions.smallSize))
                // AllTickets shares the waiting label and icon.
                Bit24ProText(
                    text = stringResource(
                        when (status) {
                            TicketStatus.TicketAnswered -> R.string.ticketAnswered
                            TicketStatus.TicketClosed -> R.string.ticketClosed
                            else -> R.string.ticketWaiting
                        }
                    ),
                    style = currentTypography.caption,
                    color = when (status) {
                        TicketStatus.TicketClosed -> Bit24Theme.currentColorSystem.textTertiary
                        TicketStatus.TicketAnswered -> Bit24Theme.currentColorSystem.answeredText
                        else -> Bit24Theme.currentColorSystem.textSecondary
                    },
                    maxLines = 1,
                )
                Spacer(Modifier.width(currentProDimensions.tinySpacing))
                // The icon is sized with horizontalPadding, a spacing dimension reused here as the
                // icon's width and height.
                renderImage(
                    modifier = Modifier.size(currentProDimensions.horizontalPadding),
                    imageRes = when (status) {
                        TicketStatus.TicketAnswered -> R.drawable.ticket_answered
                        TicketStatus.TicketClosed -> R.drawable.ticket_closed_tick
                        else -> R.drawable.ticket_waiting
                    },
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // maxLines = 1 keeps a long title to a single line next to the status group.
                Bit24ProText(text = ticket.title.orPlaceholder("-"), style = currentTypography.body, maxLines = 1)
                // Only answered tickets get the marker: a smallSize square clipped to a circle and
                // filled with the primary color, set apart from the title by a smallSize spacer.
                if (status == TicketStatus.TicketAnswered) {
                    Spacer(Modifier.width(currentProDimensions.smallSize))
                    Box(
                        modifier = Modifier
                            .size(currentProDimensions.smallSize)
                            .clip(CircleShape)
                            .background(Bit24Theme.currentColorSystem.primary)
                    )
                }
            }
        }
        Spacer(Modifier.height(currentProDimensions.tinySpacing))
        // Top alignment keeps the single-line date level with the first line of a message that
        // wraps onto two lines.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            Bit24ProText(
                text = ticket.createdAt.orPlaceholder("-"),
                style = currentTypography.caption,
                color = Bit24Theme.currentColorSystem.textTertiary,
                maxLines = 1,
            )
            Spacer(Modifier.width(currentProDimensions.textSpacing))
            // trim() removes leading whitespace and the trailing line breaks that the legacy HTML
            // parse leaves after block elements such as paragraphs. Without it, those breaks could
            // use up one of the two allowed lines. The text takes the width left after the date
            // and is right-aligned.
            Bit24ProText(
                modifier = Modifier.fillMaxWidth(),
                text = message.trim(),
                style = currentTypography.caption,
                color = Bit24Theme.currentColorSystem.textSecondary,
                textAlign = TextAlign.Right,
                maxLines = 2,
            )
        }
        Spacer(Modifier.height(currentProDimensions.itemSpacing))
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = Bit24Theme.currentColorSystem.divider)
    }
}
