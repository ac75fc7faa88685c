/*
 * Opens the internal transfer result page after the transfer request succeeds, filling it from the
 * returned data and the symbol the caller passes in. It returns the password field to content
 * first and, unlike the withdraw and address actions, sends no pop before navigating.
 */
package com.cytario.security.presentation.pages.verify_google_two_fa

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.lite.internalTransfer.domain.entity.SubmitInternalTransferResult
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder

class VerifyGoogleTwoFaSubmitInternalTransferAction(
    private val vm: VerifyGoogleTwoFaVM,
    private val success: DataResult.Success<*>,
    private val text: String
    ) {

    suspend fun run() {
        vm.updateModel(
            vm.getCurrentModel().copy(
                passwordFieldViewState = ViewState.Content
            )
        )
        // A null data makes every field "-", while data of any other type makes this cast throw;
        // formatWithGrouping is applied to the value even when it is the placeholder.
        val result = success.data as SubmitInternalTransferResult?
        vm.sendLooseState(
            LooseState.Navigation(
                NavRoutes.Wallet.InternalTransferResultRoute(
                    receiverMobile = result?.receiver.orPlaceholder("-"),
                    value = result?.value.orPlaceholder("-").formatWithGrouping(),
                    date = result?.date.orPlaceholder("-"),
                    symbol = text
                )
            )
        )
    }


}
