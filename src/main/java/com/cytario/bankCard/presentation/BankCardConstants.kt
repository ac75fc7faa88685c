/*
 * Declares BankCardConstants as a singleton object that has no members.
 */
package com.cytario.bankCard.presentation

object BankCardConstants
