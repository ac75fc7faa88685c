/*
 * Shows the FAQ, video and support bottom sheets from the three flags in TermsModel. Each
 * LaunchedEffect expands or collapses its sheet state whenever its flag changes. Closing a sheet
 * sends the matching Dismiss action through onAction, so whoever owns the model can clear the
 * flag. The sheet states are passed in, and the calling code decides which flag is set.
 */
package com.cytario.dual_investment.presentation.termsAndAprs

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.dual_investment.presentation.conslist.FaqSheetContent
import com.cytario.dual_investment.presentation.conslist.VideoSheetContent
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * The caller creates and keeps the three sheet states. This class only expands and collapses them,
 * and passes navController, scope and context on to the sheet contents.
 */
class TermsBottomSheetsContent(
    private val faqSheetState: BottomSheetState,
    private val videoSheetState: BottomSheetState,
    private val supportSheetState: BottomSheetState,
    private val onAction: (TermsUiAction) -> Unit,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val context: Context
){
    @Composable
    operator fun invoke(model: TermsModel?, snackbarHostState: SnackbarHostState) {
        // While the model is null, no effect or sheet is composed, so no sheet can open before the
        // first state arrives.
        if (model == null) return

        // The effect is keyed on the flag's value, not on the whole model. It runs again only when
        // the flag flips, so if the flag stays true while other fields change, the sheet is not
        // expanded again.
        LaunchedEffect(model.showFAQSheet) {
            if (model.showFAQSheet) faqSheetState.expand() else faqSheetState.collapse()
        }

        LaunchedEffect(model.showVideoSheet) {
            if (model.showVideoSheet) videoSheetState.expand() else videoSheetState.collapse()
        }

        LaunchedEffect(model.showSupportSheet) {
            if (model.showSupportSheet) supportSheetState.expand() else supportSheetState.collapse()
        }

        Bit24ProBottomSheet(
            sheetState = faqSheetState,
            onClose = { onAction(TermsUiAction.DismissFAQBottomSheet) }
        ) {
            FaqSheetContent(navController, onAction)
        }

        Bit24ProBottomSheet(
            sheetState = videoSheetState,
            onClose = { onAction(TermsUiAction.DismissVideoBottomSheet) }
        ) {
            VideoSheetContent(navController, onAction)
        }

        // Closing this sheet by gesture sends DismissSupportBottomSheet so showSupportSheet is
        // cleared and a later Show changes the key and reopens it.
        Bit24ProBottomSheet(
            sheetState = supportSheetState,
            onClose = { onAction(TermsUiAction.DismissSupportBottomSheet) }
        ) {
            TermsSupportSheetContent(onAction, scope, context)
        }
    }
}
