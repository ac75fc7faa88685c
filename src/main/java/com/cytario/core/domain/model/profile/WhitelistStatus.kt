/*
 * Two-state activation flag that Profile derives from its raw whitelist string.
 */
package com.cytario.core.domain.model.profile

sealed interface WhitelistStatus {
    data object Activated : WhitelistStatus
    data object DeActivated : WhitelistStatus

    companion object
}
