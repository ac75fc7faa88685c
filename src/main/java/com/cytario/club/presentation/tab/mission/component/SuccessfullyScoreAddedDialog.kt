/*
 * Shows MissionCompletedContent in a dialog whose title and message default to string resources.
 * Confirming and dismissing both call onDismissDialog, so one callback from the caller handles
 * either way of closing it.
 */
package com.cytario.club.presentation.tab.mission.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import ir.myter.bit24.R

@Composable
fun SuccessfullyScoreAddedDialog(
    modifier: Modifier = Modifier,
    title: String = stringResource(id = R.string.scoresAddedToHistory),
    message: String = stringResource(id = R.string.successfulScoreDesc),
    onDismissDialog: () -> Unit,
) {
    Dialog(onDismissRequest = onDismissDialog) {
        MissionCompletedContent(
            modifier = modifier,
            onConfirm = onDismissDialog,
            title = title,
            message = message
        )
    }
}
