/*
 * Lists the actions the pin code dialog's view model receives: entered keys, biometric toggling,
 * process state changes, logout, closing and dismissal.
 */
package com.cytario.security.presentation.pages.pin_code_dialog

import androidx.fragment.app.FragmentActivity
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.security.presentation.util.KeyType
import com.cytario.security.presentation.util.biometric.PinCodeProcessState

sealed class PinCodeDialogAction : UiAction {
    data class EnteredKey(val key: KeyType) : PinCodeDialogAction()

    data class ToggleBiometricDialog(val activity: FragmentActivity) : PinCodeDialogAction()

    data class SetProcessState(val state: PinCodeProcessState) : PinCodeDialogAction()

    /**
     * PinCodeDialogCallback's fallback branch sends this object to an action function.
     */
    data object LogoutClicked : PinCodeDialogAction()

    data object OnDialogClosed : PinCodeDialogAction()

    data object Dismiss : PinCodeDialogAction()
}
