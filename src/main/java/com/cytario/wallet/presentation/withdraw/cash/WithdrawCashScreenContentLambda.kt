/*
 * Renders one of two Compose parts of the cash-withdraw screen from the current UI model and sends
 * user input back through the view model's sendAction. With kind 0 it draws the form, but only
 * once a model exists. With any other kind it draws the authorization warning dialog while
 * showAuthDialog is set. The dialog's wording and its authentication button both depend on
 * authType: a Registered user is sent to the authorization screen, and any other type only closes
 * the dialog.
 */
package com.cytario.wallet.presentation.withdraw.cash

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.ui.component.Bit24ProDialog
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

class WithdrawCashScreenContentLambda(private val viewModel: WithdrawCashScreenViewModel, private val kind: Int) {
	// kind 0 renders the screen content, any other kind the authorization warning dialog
	@Composable
	operator fun invoke(p1: WithdrawCashScreenUiModel?, p2: SnackbarHostState) {
		if (kind == 0) {
			p1?.let { WithdrawCashContent(uiModel = it, onAction = viewModel::sendAction) }
		} else {
			// A null model draws nothing, because there is no auth type to choose the text from.
			val uiModel = p1 ?: return
			if (uiModel.showAuthDialog) {
				// The dialog's own action always hides it, whatever the auth type; only the extra
				// authentication button can lead to the authorization screen.
				Bit24ProDialog(
					description = {
						val text = stringResource(
							id = if (uiModel.authType is AuthType.Registered) R.string.authRegisteredWithdrawWarning else R.string.authPendingWithdrawWarning
						)
						plainText(
							text = text,
							style = currentTypography().bodySmall,
							contentColor = Bit24Theme.currentColorSystem().contentColor,
							modifier = Modifier.fillMaxWidth(),
							textAlign = TextAlign.Center,
						)
					},
					extraContentSlot = {
						TextButton(
							onClick = {
								viewModel.sendAction(
									if (uiModel.authType is AuthType.Registered) WithdrawCashScreenUiActions.NavigateToAuthorizationScreen
									else WithdrawCashScreenUiActions.HideAuthDialog
								)
							}
						) {
							Text(text = stringResource(R.string.authentication))
						}
					},
					action = { viewModel.sendAction(WithdrawCashScreenUiActions.HideAuthDialog) },
				)
			}
		}
	}
}
