package com.cytario.pro.markets.domain.entity

import kotlinx.serialization.Serializable

/** A market coin's kind by the API's coin_type: "0" crypto, "1" fiat. */
@Serializable
enum class MarketCoinType { Crypto, Fiat, Unknown }
