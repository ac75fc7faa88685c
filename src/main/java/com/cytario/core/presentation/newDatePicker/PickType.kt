/*
 * Names which end of a date range, start or end, is being picked.
 */
package com.cytario.core.presentation.newDatePicker

sealed interface PickType {
    data object Start : PickType
    data object End : PickType
}
