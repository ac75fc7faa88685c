package com.cytario.auth.presentation.component.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.dialogs.DialogContent

/**
 * Dialog warning that withdrawals are limited after the password has been changed.
 *
 * @param onConfirm Called when the user confirms.
 * @param onDismiss Called when the user dismisses the dialog.
 */
@Composable
fun WithdrawLimitAfterPasswordChangedDialog(
	onConfirm: () -> Unit,
	onDismiss: () -> Unit
) {
	// Platform default width is turned off so DialogContent sets its own width. Back press,
	// outside tap and the cancel button all route to onDismiss; only the confirm button calls
	// onConfirm.
	Dialog(
		onDismissRequest = onDismiss,
		properties = DialogProperties(usePlatformDefaultWidth = false),
		content = {
			DialogContent(
				onDismiss = onDismiss,
				onClick = onConfirm,
				title = "تغيير كلمة المرور",
				description = "سيتم إيقاف قدرتك على السحب لمدة 24 ساعة بعد تغيير كلمة المرور.",
				cancelBtnLabel = "إلغاء",
				confirmBtnLabel = "تأكيد"
			)
		}
	)
}
