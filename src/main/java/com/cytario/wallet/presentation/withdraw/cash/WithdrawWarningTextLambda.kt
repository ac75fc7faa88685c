/*
 * Draws the centered warning paragraph for the authorization dialog as a ColumnScope extension, so
 * it can fill a column slot. Registered users get the registered warning. Every other auth type,
 * null included, gets the pending one.
 */
package com.cytario.wallet.presentation.withdraw.cash

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.fillMaxWidth
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

class WithdrawWarningTextLambda(private val model: WithdrawCashScreenUiModel) {
	// Warning text shown in the authorization dialog, depending on the user's auth type
	@Composable
	operator fun ColumnScope.invoke() {
		// The string comes from the model captured at construction, so showing a newer model needs
		// a new instance.
		val text = stringResource(
			id = if (model.authType is AuthType.Registered) R.string.authRegisteredWithdrawWarning else R.string.authPendingWithdrawWarning
		)
		plainText(
			text = text,
			style = currentTypography().bodySmall,
			contentColor = Bit24Theme.currentColorSystem().contentColor,
			modifier = Modifier.fillMaxWidth(),
			textAlign = TextAlign.Center,
		)
	}
}
