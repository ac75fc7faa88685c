/*
 * Defines the five fixed tab switcher sizes, matched exhaustively to padding and text style.
 */
package com.cytario.design_system.tabbar

sealed interface Bit24TabSwitcherSize {

    data object Size64 : Bit24TabSwitcherSize

    data object Size56 : Bit24TabSwitcherSize

    data object Size48 : Bit24TabSwitcherSize

    data object Size36 : Bit24TabSwitcherSize

    data object Size28 : Bit24TabSwitcherSize
}
