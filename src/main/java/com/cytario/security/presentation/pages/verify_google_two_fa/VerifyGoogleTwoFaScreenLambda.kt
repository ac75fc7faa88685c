/*
 * Supplies the top bar and lazy-list content for the Google two-factor screen, and draws nothing
 * while the model is null. content adds a sticky tab header followed by one body item, both built
 * from the same model snapshot, and passes onAction to the body.
 */
package com.cytario.security.presentation.pages.verify_google_two_fa

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.cytario.security.presentation.components.VerifyTwoFaTopBar

class VerifyGoogleTwoFaScreenLambda(
    private val onAction: (VerifyGoogleTwoFaAction) -> Unit
) {
    @Composable
    fun TopBar(model: VerifyGoogleTwoFaModel?) {
        if (model != null) {
            VerifyTwoFaTopBar(model, onAction)
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    fun content(scope: LazyListScope, model: VerifyGoogleTwoFaModel?, snackBarHostState: SnackbarHostState) {
        if (model != null) {
            val header = VerifyGoogleTwoFaTabHeader(model)
            // The header is added before the item, so it stays pinned above the body while the
            // list scrolls.
            scope.stickyHeader { header(this, it) }
            val contentItem = VerifyGoogleTwoFaContentItem(model, onAction)
            scope.item { contentItem(this) }
        }
    }
}
