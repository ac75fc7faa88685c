/*
 * Four singleton warning states, so a when over them can be exhaustive.
 */
package com.cytario.multi_wallet.presentation

sealed interface AuthWarningType {
   data object UnAuthorized : AuthWarningType
   data object InProcess : AuthWarningType
   data object Rejected : AuthWarningType
   data object WithdrawLimited : AuthWarningType
}
