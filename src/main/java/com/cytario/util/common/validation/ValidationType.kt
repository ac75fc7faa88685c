/*
 * Closed set of validation rule kinds: eleven singleton rules that carry no data, plus StartsWith,
 * which holds one character, so a when over the set can cover every case.
 */
package com.cytario.util.common.validation

sealed interface ValidationType {
    data object LatinCharOnly : ValidationType
    data object EqualChar : ValidationType
    data object MaxUpperChar : ValidationType
    data object LimitUpperChar : ValidationType
    data object LimitChar : ValidationType
    data object MaxChar : ValidationType
    data object LimitNumber : ValidationType
    data object MaxNumber : ValidationType
    data object LimitSymbol : ValidationType
    data object MaxSymbol : ValidationType
    data object NotEmpty : ValidationType
    data class StartsWith(val char: Char) : ValidationType
}
