/*
 * Renders the sheet's content from a nullable model, a snackbar host, the composer and change
 * flags. It first adds the model's own bits to the flags, then either renders or skips. With a
 * model, it builds a callback that forwards each UiAction to the view model's sendAction and
 * passes it with the model to PaymentDetailsContent. A null model renders nothing, and the
 * snackbar host is never read.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.component.bottom_sheet

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import com.cytario.core.ui.viewmodel.UiAction

/**
 * Holds only the view model, whose sendAction every rendered click ends up calling.
 */
internal class BottomSheetContentLambda(
    val viewModel: CalculateOnlineGatewayDetailBottomSheetViewModel,
): Function4<
    CalculateOnlineGatewayDetailBottomSheetUiModel?,
    SnackbarHostState,
    Composer,
    Int,
    Unit,
    > {
    override fun invoke(
        model: CalculateOnlineGatewayDetailBottomSheetUiModel?,
        snackbarHostState: SnackbarHostState,
        composer: Composer,
        changedFlags: Int,
    ) {
        var changed: Int = changedFlags
        // The bits under 0x6 are filled in only when both are clear: 0x4 if composer.M(model) is
        // true, otherwise 0x2. Incoming flags of 0 therefore become 4 or 2.
        if ((changedFlags and 0x6) == 0) changed =
            changed or if (composer.M(model)) 0x4 else 0x2
        if (composer.q(changed and 0x1, changed and 0x83 != 0x82)) {

            if (model == null) {
                // The two branches pass keys that differ by one, so the null and non-null paths
                // stay distinct.
                composer.N(-1787159753)
            } else {
                composer.N(-1787159752)
                val vmCopy = viewModel
                // Reuse the remembered callback unless the view model instance changed
                val viewModelChanged = composer.A(vmCopy)
                var onItemClicked = composer.y()
                if (viewModelChanged || onItemClicked == Composer.Companion.b) {
                    val callback: (UiAction) -> Unit = { action ->
                        vmCopy.sendAction(action)
                    }
                    onItemClicked = callback
                    composer.r(onItemClicked)
                }
                // Only the model's bits (mask 0xe) are forwarded, and the callback gets none of
                // its own.
                PaymentDetailsContent(
                    model = model,
                    onItemClicked = onItemClicked as (UiAction) -> Unit,
                    composer,
                    changed and 0xe,
                )
            }
            composer.H()
        } else {
            composer.F()
        }
    }
}
