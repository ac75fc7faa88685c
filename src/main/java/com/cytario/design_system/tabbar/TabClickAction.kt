package com.cytario.design_system.tabbar

/**
 * Click handler for tabs rendered by TabItemContentAlt: hands the tapped tab to onTabSelected.
 */
internal class TabClickAction(
    private val currentTabValue: Bit24TabSwitcherBaseType,
    private val onTabSelected: (Bit24TabSwitcherBaseType) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onTabSelected(currentTabValue)
    }
}
