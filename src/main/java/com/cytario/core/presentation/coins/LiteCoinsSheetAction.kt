/*
 * Actions the coin sheet sends to its view model: scroll changes, typed search text, a request for
 * selectable coins, and the sheet leaving composition.
 */
package com.cytario.core.presentation.coins

import com.cytario.core.ui.viewmodel.UiAction

sealed class LiteCoinsSheetAction : UiAction {
    data class SetScrollState(val isScrolling: Boolean) : LiteCoinsSheetAction()

    data class OnEnteredQuery(val query: String) : LiteCoinsSheetAction()

    /**
     * Has no fields, so any two instances compare equal and share one hash code, even though each
     * call builds a new object.
     */
    class GetSelectableCoins : LiteCoinsSheetAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is GetSelectableCoins
        }

        override fun hashCode(): Int {
            return false.hashCode()
        }

        override fun toString(): String {
            return "GetSelectableCoins(isSell=false)"
        }
    }


    object OnSheetDisposed : LiteCoinsSheetAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is OnSheetDisposed
        }

        override fun hashCode(): Int {
            return -1546847627
        }

        override fun toString(): String {
            return "OnSheetDisposed"
        }
    }

}
