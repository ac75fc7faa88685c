/*
 * Compose helpers: a static composition local whose default value is null, and a wrapper that
 * forces right-to-left layout for its content.
 */
package src.bit24.core.util.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

val defaultLocal = staticCompositionLocalOf<Any?> { null }

@Composable
fun provideRtl(content: @Composable () -> Unit) {
    // Every composable inside content sees Rtl, unless a deeper provider overrides it.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        content()
    }
}
