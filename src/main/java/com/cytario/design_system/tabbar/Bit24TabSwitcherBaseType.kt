package com.cytario.design_system.tabbar

/**
 * Common contract for tab switcher items; tabPosition holds the string resource of the tab's title.
 */
interface Bit24TabSwitcherBaseType {
    val tabPosition: Int
}
