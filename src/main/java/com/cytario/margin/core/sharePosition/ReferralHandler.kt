/*
 * Turns a DataResult.Success into a QR-code request or a new sticky state for the share sheet,
 * chosen by caseIndex. The cast to DataResult.Success runs first for every case, so case 0 also
 * needs one.
 */
package com.cytario.margin.core.sharePosition

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.users.domain.entity.referral.ReferralInfo

class ReferralHandler(private val viewModel: SharePositionSheetViewModel, private val caseIndex: Int) : (Any) -> Any? {
    override fun invoke(data: Any): Any? {
        val dataRaw = (data as DataResult.Success<*>)
        when (caseIndex) {
            // Case 0 ignores the payload and reads the code from the current model; without a
            // default referral code nothing is sent.
            0 -> viewModel.currentModel().mainReferral?.defaultReferral?.code?.let {
                viewModel.sendAction(SharePositionSheetUiAction.QrCodeGenerator(it))
            }
            else -> return StickyState.Success(
                data = viewModel.currentModel().copy(mainReferral = dataRaw.data as ReferralInfo?),
            )
        }
        return Unit
    }
}
