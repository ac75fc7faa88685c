/*
 * Pairs one rule kind with the threshold that Validation compares counts against.
 */
package com.cytario.util.common.validation

import androidx.compose.runtime.Stable

@Stable
data class ValidCondition(
    val validationType: ValidationType,
    val count: Int,
)
