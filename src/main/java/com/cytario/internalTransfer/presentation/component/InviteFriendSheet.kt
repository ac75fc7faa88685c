/*
 * Lays out the invite sheet as one column of texts and full-width buttons, with no state of its
 * own. Each copy button passes the exact value shown with it to onCopyClicked, and close calls
 * onDismiss, so the caller decides what copying and closing do.
 */
package com.cytario.internalTransfer.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * The sheet for a receiver without an account: the number, the user's invite code and link, each
 * copied through onCopyClicked, and a close button. It holds no state.
 */
@Composable
fun InviteFriendSheet(
    modifier: Modifier = Modifier,
    receiverMobile: String,
    inviteCode: String,
    inviteLink: String,
    onCopyClicked: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
    ) {
        Bit24ProText(text = stringResource(R.string.invite_friend), style = currentTypography.subtitle2)
        Bit24ProText(text = receiverMobile)
        Bit24ProText(text = stringResource(R.string.inviteCode_) + ": " + inviteCode)
        // Copies the bare code, not the label and colon printed before it.
        Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = R.string.copy, onClick = { onCopyClicked(inviteCode) })
        Bit24ProText(text = inviteLink)
        Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = R.string.copyLink, onClick = { onCopyClicked(inviteLink) })
        // Close calls onDismiss, which in the transfer screen is also the sheet's own dismiss
        // callback, so both send OnDismissInviteSheet.
        Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = R.string.close, onClick = onDismiss)
    }
}
