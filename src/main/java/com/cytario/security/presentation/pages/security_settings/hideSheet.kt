package com.cytario.security.presentation.pages.security_settings

import com.dokar.sheets.BottomSheetState

/**
 * Suspends while it collapses the given sheet state, so it must be called from a coroutine.
 */
suspend fun showSheet(showSettingsSheet: BottomSheetState) {
    showSettingsSheet.collapse()

}
