/*
 * Shows the help menu inside a column with the layout direction forced to right-to-left. All three
 * show flags and their tap callbacks are passed straight to HelpMenuContent, which decides which
 * rows appear and what each tap does.
 */
package com.cytario.bot.presentation.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun ColumnScope.ProModalContentWrapper(
    showTutorial: Boolean,
    onTutorial: () -> Unit,
    showGuidance: Boolean,
    onGuidance: () -> Unit,
    showFaq: Boolean,
    onFaq: () -> Unit,
) {
    // Providing Rtl here flips start and end inside HelpMenuContent, so each row's icon sits on
    // the right with its label to the left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        HelpMenuContent(
            showTutorial = showTutorial,
            onTutorial = onTutorial,
            showGuidance = showGuidance,
            onGuidance = onGuidance,
            showFaq = showFaq,
            onFaq = onFaq,
        )
    }
}
