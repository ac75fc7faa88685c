/*
 * Two-state value for a switch: activated or deactivated.
 */
package com.cytario.core.ui.component

sealed interface SwitchState {
    /**
     * 激活
     *
     */
    data object Activated : SwitchState

    /**
     * 未激活
     *
     */
    data object Deactivated : SwitchState
}
