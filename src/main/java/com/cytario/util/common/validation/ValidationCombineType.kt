package com.cytario.util.common.validation

/**
 * How a [Validation] combines the results of its conditions: Single needs every condition to
 * pass; And and Or pass when one condition passes (see [Validation.isValid]).
 */
enum class ValidationCombineType {
    Single,
    And,
    Or
}
