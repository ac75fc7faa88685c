/*
 * Pairs an optional text message with optional bank details.
 */
package com.cytario.services.sso.bankcard.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The details are read from the snake_case key "bank_information", not from the camelCase property
 * name.
 */
@Serializable
data class BankInfoMessage(
    @SerialName("message")
    val message: String?,
    @SerialName("bank_information")
    val bankInformation: BankInfo?
) : BaseDomainModel
