/*
 * Card and IBAN change events; removals carry a nullable id and message, additions carry nothing.
 */
package com.cytario.core.domain.utils

sealed interface BankCardEvent {


    data class CardRemoved(val id:String?,val message:String?):BankCardEvent
    data object CardAdded : BankCardEvent


    data class IbanRemoved(val id:String?,val message:String?) : BankCardEvent
    data object IbanAdded : BankCardEvent



}
