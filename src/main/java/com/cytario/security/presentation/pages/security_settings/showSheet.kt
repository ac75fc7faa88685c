package com.cytario.security.presentation.pages.security_settings

import com.dokar.sheets.BottomSheetState

/**
 * Suspends while it calls f on the given sheet state; run it from a coroutine scope.
 */
suspend fun hideSheet(showSettingsSheet: BottomSheetState) {
    showSettingsSheet.f()

}
