/*
 * Holds a fixed, immutable list of three validation rules. Each rule pairs a message string
 * resource with its conditions and with the way those conditions combine.
 */
package com.cytario.auth.presentation

import com.cytario.util.common.validation.ValidCondition
import com.cytario.util.common.validation.Validation
import com.cytario.util.common.validation.ValidationCombineType
import com.cytario.util.common.validation.ValidationType
import ir.myter.bit24.R
import kotlinx.collections.immutable.persistentListOf

object AuthenticationConstants {
    /**
     * The first rule combines an 8-count LimitChar condition and a LatinCharOnly condition with
     * And. The second is a single condition requiring a count of 1 for LimitNumber. The third uses
     * Or, so a count of 1 for either LimitSymbol or LimitUpperChar is enough.
     */
    val validationRules =
        persistentListOf(
            Validation(
                R.string.minimum8Characters,
                persistentListOf(
                    ValidCondition(ValidationType.LimitChar, 8),
                    ValidCondition(ValidationType.LatinCharOnly, 0)
                ),
                validationCombineType = ValidationCombineType.And
            ),
            Validation(
                R.string.minimumOneNumber,
                persistentListOf(
                    ValidCondition(ValidationType.LimitNumber, 1),
                ),
                validationCombineType = ValidationCombineType.Single
            ),
            Validation(
                R.string.minimumOneNumberOrUpperEnglishChar,
                persistentListOf(
                    ValidCondition(ValidationType.LimitSymbol, 1),
                    ValidCondition(ValidationType.LimitUpperChar, 1),
                ),
                validationCombineType = ValidationCombineType.Or
            )
        )
}
