/*
 * Direct debit events; the only one signals a change in contract status.
 */
package com.cytario.core.domain.utils

sealed interface DirectDebitEvent {

    data object ContractStatusChanged : DirectDebitEvent


}
