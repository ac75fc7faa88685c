/*
 * Makes each of three bottom sheets follow its flag in the model: when the flag is set, the sheet
 * state's f() is awaited, otherwise its d(). All three functions suspend, so they must run from a
 * coroutine.
 */
package com.cytario.dual_investment.presentation.termsAndAprs

import com.dokar.sheets.BottomSheetState

suspend fun toggleFaqSheet(
    termsModel: TermsModel,
    faqSheetState: BottomSheetState
) {
    if (termsModel.showFAQSheet) {
        faqSheetState.f()
    } else {
        faqSheetState.d()
    }
}

suspend fun toggleVideoSheet(
    termsModel: TermsModel,
    videoSheetState: BottomSheetState
) {
    if (termsModel.showVideoSheet) {
        videoSheetState.f()
    } else {
        videoSheetState.d()
    }
}

suspend fun toggleSupportSheet(
    termsModel: TermsModel,
    supportSheetState: BottomSheetState
) {
    if (termsModel.showSupportSheet) {
        supportSheetState.f()
    } else {
        supportSheetState.d()
    }
}
