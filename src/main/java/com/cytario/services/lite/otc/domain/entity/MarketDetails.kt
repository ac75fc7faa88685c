/*
 * Serializable domain model carrying market and trade availability flags, their accompanying
 * messages, a sell alert, and position and amount limits.
 */
package com.cytario.services.lite.otc.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * Every field is nullable without a default, so each must be passed explicitly; limits are held as
 * strings.
 */
@Serializable
data class MarketDetails(
    val message: String?,
    val marketIsEnable: Boolean?,
    val marketIsEnableMessage: String?,
    val tradeIsAvailable: Boolean?,
    val tradeIsNotAvailableMessage: String?,
    val sellAlertMessage: String?,
    val maxValuePerPosition: String?,
    val minValuePerPosition: String?,


    val maxAmount: String?,
    val minAmount: String?,
) :
    BaseDomainModel
