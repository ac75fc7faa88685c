/*
 * Key function that returns null for every item it receives.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.component

object AssetsSectionItemKeyDefault : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
