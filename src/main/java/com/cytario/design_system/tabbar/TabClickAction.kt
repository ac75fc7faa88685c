package com.cytario.design_system.tabbar

/**
 * Click handler for tabs rendered by TabItemContentAlt.
 */
internal class TabClickAction(
    private val currentTabValue: Bit24TabSwitcherBaseType
) : Function0<Unit> {
    // Clicking a preview tab has no effect.
    override fun invoke() {

    }
}
