/*
 * Four singleton purchase variants with no data; FirebaseEvents.Purchase wraps one but carries no
 * event name or params.
 */
package com.cytario.analytics.domain.model

sealed class FirebaseEventPurchaseType {
    companion object
    data object LiteBuy : FirebaseEventPurchaseType()
    data object ProBuy : FirebaseEventPurchaseType()
    data object LiteSell : FirebaseEventPurchaseType()
    data object ProSell : FirebaseEventPurchaseType()
}
