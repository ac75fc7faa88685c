/*
 * Serializable transfer payload holding the sender, recipient, asset symbol and amount as plain
 * strings.
 */
package com.cytario.services.pro.assets.domain.entity.asset

import kotlinx.serialization.Serializable

@Serializable
data class TransferAssetRequest(
    val from: String,
    val to: String,
    val symbol: String,
    val amount: String
)
