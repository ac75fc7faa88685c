/*
 * Wraps onSelect in a callback that collapses the bottom sheet inside scope and reports the chosen
 * sort only after collapse() returns.
 */
package com.cytario.club.presentation.tab.award.component

import com.cytario.club.presentation.tab.award.PrizeSort
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun invoke(
    scope: CoroutineScope,
    sheetState: BottomSheetState,
    onSelect: (PrizeSort) -> Unit,
): (PrizeSort) -> Unit = { sort ->
    scope.launch {
        sheetState.collapse()
        onSelect(sort)
    }
}
