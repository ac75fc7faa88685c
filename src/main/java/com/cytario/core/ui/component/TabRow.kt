/*
 * Builds a row of text tabs laid out right to left, optionally scrollable horizontally. Each tab
 * has an underline in indicatorColor when selected and dividerColor otherwise. TabRow maps each
 * TabItem to a private TabText, and TabRowItems passes an ArrayList through to TabRow. Selection
 * is tracked by list position, not TabItem.id: onTabSelected receives the index, and selectedTab
 * is compared with it.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

/**
 * 标签行（Tab row）
 *
 * @param tabWidth 标签指示器的宽度（相对于文字长度）
 * @param scrollable 标签是否可以滚动
 * @param tabs 标签列表
 * @param selectedTab 选中的标签id
 * @param onTabSelected 选择标签回调
 */
@Composable
fun TabRow(
    modifier: Modifier = Modifier,
    tabWidth: Float = 1f,
    tabHeight: Dp = currentProDimensions().horizontalPadding,
    scrollable: Boolean = true,
    tabs: List<TabItem>,
    selectedTab: Int,
    onTabSelected: (Int) -> Unit
) {
    // Colours are read once here and handed to every TabText.
    val indicatorColor = Bit24Theme.currentColorSystem().bgBrandPrimaryA
    val dividerColor = Bit24Theme.currentColorSystem().bgNeutralC
    val scrollState = rememberScrollState()
    // Providing Rtl makes the Row place the first tab at the right edge, so tabs run right to
    // left. Content inside the tabs inherits Rtl too.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // The scroll modifier is added only when scrollable is true. SpaceEvenly spreads the tabs
        // when the row is wider than their content.
        Row(
            modifier = modifier
                .then(
                    if (scrollable) Modifier.horizontalScroll(scrollState) else Modifier
                )
                .background(color = Bit24Theme.currentColorSystem().bgSuccessB),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // hasFocus compares selectedTab with the position. For example, selectedTab 2
            // highlights the third tab whatever its id is.
            tabs.forEachIndexed { index, tabItem ->
                val hasFocus = selectedTab == index
                // Each position keeps its own remembered flag, starting from hasFocus. A click
                // sets the flag to true at once, so the tab highlights before the parent passes a
                // new selectedTab.
                val isClicked = remember { mutableStateOf(hasFocus) }
                // The effect is keyed on selectedTab only. It runs on first composition and on
                // each change of selectedTab, copying hasFocus back into every tab's flag so that
                // only the matching tab stays highlighted.
                LaunchedEffect(selectedTab) {
                    isClicked.value = hasFocus
                }
                TabText(
                    selected = isClicked.value,
                    onClick = {
                        isClicked.value = true
                        onTabSelected(index)
                    },
                    text = tabItem.label,
                    indicatorColor = indicatorColor,
                    dividerColor = dividerColor,
                    tabHeight = tabHeight,
                    tabWidth = tabWidth
                )
            }
        }
    }
}

/**
 * Forwards items to TabRow with the default tabWidth and tabHeight. Its Rtl provider repeats the
 * one TabRow sets itself.
 */
@Composable
fun TabRowItems(
    modifier: Modifier,
    scrollable: Boolean = true,
    items: ArrayList<TabItem>,
    selectedTab: Int,
    onTabSelected: (Int) -> Unit
) {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        TabRow(modifier = modifier, scrollable = scrollable, tabs = items, selectedTab = selectedTab) {
            onTabSelected(it)
        }
    }
}

/**
 * One tab: its label centred in a tabHeight-tall box, over a line tabWidth of the tab wide, in
 * indicatorColor when selected and dividerColor otherwise.
 */
@Composable
private fun TabText(
    selected: Boolean,
    onClick: () -> Unit,
    text: String,
    indicatorColor: Color,
    dividerColor: Color,
    tabHeight: Dp,
    tabWidth: Float
) {
    // IntrinsicSize.Max makes the column as wide as its widest child, the padded label box. The
    // underline's fillMaxWidth(tabWidth) is therefore a fraction of that width: a tabWidth of 0.5
    // gives a line half as wide as the label box.
    Column(
        modifier = Modifier
            .width(IntrinsicSize.Max)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The minimum height keeps every tab at least tabHeight tall. The horizontal padding
        // widens both the tap area and the underline.
        Box(
            modifier = Modifier
                .heightIn(min = tabHeight)
                .padding(horizontal = currentProDimensions().horizontalPadding),
            contentAlignment = Alignment.Center
        ) {
            Bit24ProText(
                text = text,
                color = if (selected) Bit24Theme.currentColorSystem().textPrimary else Bit24Theme.currentColorSystem().textSecondary
            )
        }
        // The underline is twice borderWidth tall. It is drawn for every tab, and only its colour
        // marks selection.
        Box(
            modifier = Modifier
                .fillMaxWidth(tabWidth)
                .height(currentProDimensions().borderWidth * 2)
                .background(if (selected) indicatorColor else dividerColor)
        )
    }
}
