/*
 * Collapses the given bottom sheet; suspends, so call from a coroutine.
 */
package com.cytario.security.presentation.pages.security_settings

import com.dokar.sheets.BottomSheetState

suspend fun showSheetAgain(settingsSheet: BottomSheetState) {
    settingsSheet.collapse()

}
