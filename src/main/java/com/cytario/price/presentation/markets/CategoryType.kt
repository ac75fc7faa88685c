/*
 * Closed set of category kinds that a chip can carry.
 */
package com.cytario.price.presentation.markets

sealed interface CategoryType {
    data object All : CategoryType

    data object Favorites : CategoryType

    data object Newest : CategoryType

    data object Remote : CategoryType
}
