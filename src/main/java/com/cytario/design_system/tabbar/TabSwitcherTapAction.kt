package com.cytario.design_system.tabbar

class TabSwitcherTapAction(
    private val currentTabValue: Bit24TabSwitcherPreviewTypes
) : () -> Unit {
    /**
     * Only reads the value, so every tap is a no-op in the preview.
     */
    override fun invoke() {
        // Preview only: tapping a tab has no effect.
        currentTabValue
    }
}
