/*
 * Distinguishes User from Support as two singleton variants for exhaustive checks.
 */
package com.cytario.services.lite.ticket.domain.types

sealed interface UserType {
    data object User : UserType
    data object Support : UserType
}
