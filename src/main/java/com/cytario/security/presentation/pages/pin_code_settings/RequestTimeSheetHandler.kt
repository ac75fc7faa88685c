/*
 * Turns a picked PinCodeRequestTime into a SelectRequestTime action, then collapses the bottom
 * sheet inside the given scope because collapse suspends. Implementing the function type lets it
 * be passed as a plain callback.
 */
package com.cytario.security.presentation.pages.pin_code_settings

import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RequestTimeSheetHandler(
    private val dispatch: (PinCodeSettingsAction) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState
) : (PinCodeRequestTime) -> Unit {
    override fun invoke(requestTime: PinCodeRequestTime) {
        dispatch(PinCodeSettingsAction.SelectRequestTime(requestTime))
        scope.launch { sheetState.collapse() }
    }
}
