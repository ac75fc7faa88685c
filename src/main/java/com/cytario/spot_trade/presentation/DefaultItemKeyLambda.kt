/*
 * A key function that returns null for every item it gets.
 */
package com.cytario.spot_trade.presentation

object DefaultItemKeyLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
