/*
 * Wraps MissionSuccessContent in a dialog. Dismissing the dialog and the content's close action
 * both call onDismissDialog, while its get-score action calls onClaimScore.
 */
package com.cytario.club.presentation.tab.mission.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog

@Composable
fun SocialMediaMissionSuccessDialog(
    modifier: Modifier = Modifier,
    message: String,
    onClaimScore: () -> Unit,
    onDismissDialog: () -> Unit,
) {
    Dialog(onDismissRequest = onDismissDialog) {
        MissionSuccessContent(
            modifier = modifier,
            message = message,
            onClose = onDismissDialog,
            onGetScore = onClaimScore
        )
    }
}
