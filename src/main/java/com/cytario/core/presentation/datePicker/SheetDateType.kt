/*
 * Defines the date kinds a date-picker sheet can show; currently only Year.
 */
package com.cytario.core.presentation.datePicker

sealed class SheetDateType {
    data object Year : SheetDateType()
}
