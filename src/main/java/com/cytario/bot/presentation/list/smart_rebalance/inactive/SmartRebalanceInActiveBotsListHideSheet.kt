/*
 * Hides the bottom sheet from a non-suspending callback by launching collapse in the given scope.
 */
package com.cytario.bot.presentation.list.smart_rebalance.inactive

import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun BottomSheetState.hideSheet(scope: CoroutineScope) {
    scope.launch {
        collapse()
    }
}
