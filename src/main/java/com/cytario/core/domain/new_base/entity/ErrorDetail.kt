/*
 * One error entry that pairs a message with its reason.
 */
package com.cytario.core.domain.new_base.entity

data class ErrorDetail(
    val message: String,
    val reason: String
) : BaseDomainModel
