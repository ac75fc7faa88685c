/*
 * Acts as a one-argument callback that turns a picked value into the matching filter action and
 * then closes the bottom sheet it came from. selectionKind, fixed at construction, decides how the
 * untyped value is cast and which action is built. Each branch launches a coroutine in the given
 * scope, sends the action first and then suspends on collapse.
 */
package com.cytario.security.presentation.pages.filter_address

import com.cytario.core.domain.model.Coin
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.security.presentation.util.AddressType
import com.cytario.security.presentation.util.WithdrawType
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FilterSelectionHandler(
    private val scope: CoroutineScope,
    private val onVMAction: (UiAction) -> Unit,
    private val bottomSheetState: BottomSheetState,
    // 0: address type, 1: coin, otherwise withdraw type
    private val selectionKind: Int
) : Function1<Any?, Unit> {
    /**
     * The value must be non-null and of the type matching selectionKind. Otherwise the cast throws
     * before any coroutine starts, so a null coin cannot pass through here.
     */
    override fun invoke(value: Any?) {
        when (selectionKind) {
            0 -> {
                val type = value as AddressType
                scope.launch {
                    onVMAction(FilterAddressAction.OnAddressTypeSelected(type))
                    bottomSheetState.collapse()
                }
            }
            1 -> {
                val coin = value as Coin
                scope.launch {
                    onVMAction(FilterAddressAction.OnCoinSelected(coin))
                    bottomSheetState.collapse()
                }
            }
            else -> {
                val type = value as WithdrawType
                scope.launch {
                    onVMAction(FilterAddressAction.OnWithdrawTypeSelected(type))
                    bottomSheetState.collapse()
                }
            }
        }
    }
}
