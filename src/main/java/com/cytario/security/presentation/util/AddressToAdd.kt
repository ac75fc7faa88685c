/*
 * Holds a coin, a network and a withdraw route to pop back to, each of which may be null.
 */
package com.cytario.security.presentation.util

import com.cytario.core.domain.model.Coin
import com.cytario.core.domain.model.Network
import com.cytario.core.navigation.NavRoutes

data class AddressToAdd(
    val coin: Coin?,
    val network: Network?,
    val popUpToRoute: NavRoutes.Wallet.WithdrawCryptoRoute?
)
