package com.cytario.services.pro.margin.domain.entity.positions

import kotlinx.serialization.Serializable

/** How safe a position's margin rate is (see MarginPosition.marginRateRisk). */
@Serializable
enum class MarginRateRisk { Profit, Neutral, Loss, Risk }
