/*
 * Click callback for one preview tab; invoke only casts the held enum to
 * Bit24TabSwitcherPreviewTypes, throwing ClassCastException for any other enum.
 */
package com.cytario.design_system.tabbar

class Bit24TabSwitcherPreviewClickLambda(
    private val currentTabValue: Enum<*>,
) : () -> Unit {
    override operator fun invoke() {
        this.selectTab()
    }

    fun selectTab() {
        (currentTabValue as Bit24TabSwitcherPreviewTypes)
    }
}
