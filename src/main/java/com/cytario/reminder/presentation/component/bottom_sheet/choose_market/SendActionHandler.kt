/*
 * Turns its single argument into a sheet action by constructor index. Index 0 forwards a search
 * string as OnSearchQueryEntered. Any other index treats the argument as a lifecycle start/stop
 * scope, sends StartSocket and registers StopSocket.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market

import androidx.lifecycle.compose.LifecycleStartStopEffectScope

class SendActionHandler(
    private val index: Int,
    private val onAction: (ChooseMarketBottomSheetUiActions) -> Unit
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The value of the chosen branch is returned: onAction's result for index 0, and the
        // stop-or-dispose result otherwise.
        return when (index) {
            0 -> {
                val query = p1 as String
                onAction(ChooseMarketBottomSheetUiActions.OnSearchQueryEntered(query = query))
            }

            else -> {
                // Socket runs only while the lifecycle is started
                val scope = p1 as LifecycleStartStopEffectScope
                onAction(ChooseMarketBottomSheetUiActions.StartSocket)
                // onStopOrDispose must close a LifecycleStartStopEffect block. Its callback runs
                // on stop or when the effect leaves composition, so every StartSocket gets a
                // matching StopSocket.
                scope.onStopOrDispose {
                    onAction(ChooseMarketBottomSheetUiActions.StopSocket)
                }
            }
        }
    }
}
