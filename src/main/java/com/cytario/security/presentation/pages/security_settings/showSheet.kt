package com.cytario.security.presentation.pages.security_settings

import com.dokar.sheets.BottomSheetState

/**
 * Suspends while it expands the given sheet state; run it from a coroutine scope.
 */
suspend fun hideSheet(showSettingsSheet: BottomSheetState) {
    showSettingsSheet.expand()

}
