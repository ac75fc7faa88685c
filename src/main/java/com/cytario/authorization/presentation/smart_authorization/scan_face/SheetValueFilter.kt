package com.cytario.authorization.presentation.smart_authorization.scan_face

import com.dokar.sheets.BottomSheetValue

// Lets the consent video sheet collapse only once the model allows it
class SheetValueFilter(
    private val model: SmartAuthorizationScanFaceScreenUiModel
) : Function1<BottomSheetValue, Boolean> {

    /**
     * Decides whether the sheet may settle on a value; only a collapse can be blocked.
     */
    override fun invoke(value: BottomSheetValue): Boolean {
        return when (value) {
            // The model is captured when the filter is built, so a later change in the flag takes
            // effect only with a new filter.
            BottomSheetValue.Collapsed -> model.canCollapseConsentVideoBottomSheet
            else -> true
        }
    }
}
