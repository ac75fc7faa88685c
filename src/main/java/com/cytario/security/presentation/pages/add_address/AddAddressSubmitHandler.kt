/*
 * Handles a successful add-address response. It shows the server's message when there is one,
 * stores the request on userUtil for a two-factor step, and navigates to that step. The model's
 * isWhitelist flag picks the path. When set, it uses AddSharedWhitelist with the Google-and-SMS
 * route. Otherwise, it uses AddStandardWhitelist with the plain two-factor route.
 */
package com.cytario.security.presentation.pages.add_address

import com.cytario.core.domain.model.AddAddressRequest
import com.cytario.core.domain.model.Message
import com.cytario.core.domain.model.VerificationFor
import com.cytario.core.domain.model.VerificationForGoogleAndSms
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState

class AddAddressSubmitHandler(
    private val viewModel: AddAddressViewModel,
    private val request: AddAddressRequest
) {
    /**
     * let is called on a nullable value without "?.", so its block always runs. The verification
     * data is stored and navigation happens even when the response data is null; only the message
     * is skipped.
     */
    operator fun invoke(result: DataResult.Success<Message>) {
        (result.data as Message?).let { data ->
            data?.message?.let { message ->
                viewModel.sendLooseState(LooseState.ShowMessage(message = message))

            }
            if (viewModel.currentModel().isWhitelist) {
                // The verification data is set before the navigation state is sent, and
                // popUpToRoute is passed along from addressToAdd, which may be null.
                viewModel.userUtil.verificationForGoogleAndSms = VerificationForGoogleAndSms.AddSharedWhitelist(
                    request = request,
                    popUpToRoute = viewModel.addressToAdd?.popUpToRoute
                )

                viewModel.sendLooseState(
                    LooseState.Navigation(
                        NavRoutes.TwoFa.TwoFaGoogleAndSmsVerificationRoute
                    )
                )
            } else {
                viewModel.userUtil.verificationFor = VerificationFor.AddStandardWhitelist(
                    request = request,
                    popUpToRoute = viewModel.addressToAdd?.popUpToRoute
                )
                viewModel.sendLooseState(
                    LooseState.Navigation(
                        NavRoutes.TwoFa.TwoFaRoute
                    )
                )
            }
        }
    }
}
