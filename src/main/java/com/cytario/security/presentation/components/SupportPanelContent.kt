/*
 * Shows the support options either as a whitelist information box or as a column of ticket and
 * chat entries, depending on an integer variant. The whitelisted flag and both click callbacks
 * pass straight through to whichever branch is drawn. Content is an extension on
 * AnimatedVisibilityScope, so it is called from inside an AnimatedVisibility content lambda.
 */
package com.cytario.security.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.user.presentation.profile.component.SupportOptionItem

import ir.myter.bit24.R

class SupportPanelContent(
    private val whitelisted: Boolean,
    private val onTicketClick: () -> Unit,
    private val onChatClick:  () -> Unit,
    private val variant: Int
) {

    @Composable
    fun AnimatedVisibilityScope.Content(){
        // Only 0 selects the info box; every other value, including negatives, draws the column.
        when(variant){
            0 -> WhitelistInfoBox(
                whitelisted = whitelisted,
                onTicketClick = onTicketClick,
                onChatClick = onChatClick
            )
            else -> {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(currentProDimensions.sectionSpacing),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // whitelisted is passed as isLocked only to the ticket entry; the chat entry
                    // gets no isLocked argument.
                    SupportOptionItem(
                        iconRes = R.drawable.ticket_answered,
                        titleRes = R.string.sendTicket,
                        onClick = onTicketClick,
                        isLocked = whitelisted
                    )
                    SupportOptionItem(
                        iconRes = R.drawable.support,
                        titleRes = R.string.onlineChat,
                        onClick = onChatClick
                    )
                }
            }
        }
    }
}
