/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.cytario.wallet.presentation.component

class TradeAlertSheetKt {

}
