/*
 * Error body made of a message and its details, separate from DataResult.Error.
 */
package com.cytario.core.domain.new_base.entity

data class Error(
    val errors: List<ErrorDetail>,
    val message: String
) : BaseDomainModel
