/*
 * Builds the wallet history top bar: a toolbar with the title and a back icon above the history
 * tabs, all in one full-width column on the theme background. MainScreenTopBar holds no tab state
 * of its own. The caller passes in the selected HistoryTab and receives choices through
 * onSelectedTab, so the caller must update selectedTab for the highlighted tab to change.
 */
package com.cytario.wallet_history.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography

import app.compose.screens.HistoryTabsComposable
import ir.myter.bit24.R

@Composable
fun MainScreenTopBar(
    modifier: Modifier,
    selectedTab: HistoryTab,
    onSelectedTab: (HistoryTab)-> Unit,
    onBackClicked:()->Unit
) {
    // The column starts from the caller's modifier and always fills the width on the theme
    // background.
    Column(
        modifier =modifier.fillMaxWidth().background(Bit24Theme.currentColorSystem.background, RectangleShape),
        verticalArrangement = Arrangement.Top,
    ){
        // The toolbar's dismiss action is wired straight to onBackClicked, so the back icon does
        // nothing beyond calling that callback.
        Bit24ProToolbar(
            titleResId = R.string.main_wallet_history,
            titleStyle = currentTypography.headline,
            iconTint = Bit24Theme.currentColorSystem.background,
            titleColor = Bit24Theme.currentColorSystem.background,
            navigationIconResId = R.drawable.back,
            onDismiss = onBackClicked
        )
        // Right-to-left direction is provided only to the tabs inside this block, so the toolbar
        // above keeps the surrounding layout direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            HistoryTabsComposable(
                selectedTab = selectedTab,
                onTabSelected = onSelectedTab
            )
        }
    }
}
