/*
 * A closed set of two sheet kinds, so a when over it needs no else.
 */
package com.cytario.core.presentation.coins

sealed interface LiteCoinSheetType {
    data object Whitelist : LiteCoinSheetType
    data object History : LiteCoinSheetType
}
