package com.cytario.design_system.tabbar

/**
 * Common contract for tab switcher items, exposing each tab's position.
 */
interface Bit24TabSwitcherBaseType {
    val tabPosition: Int
}
