/*
 * Expands the given bottom sheet; suspends, so call from a coroutine.
 */
package com.cytario.security.presentation.pages.security_settings

import com.dokar.sheets.BottomSheetState

suspend fun hideSheetAgain(settingsSheet: BottomSheetState) {
    settingsSheet.expand()

}
