/*
 * Checks a text against a list of counted rules and joins the results with AND or OR. Each
 * ValidCondition gives one boolean, in list order, and the combine type then decides whether all
 * of them or any one of them must hold.
 */
package com.cytario.util.common.validation

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import com.cytario.util.common.ext.isNonBlankText
import kotlinx.collections.immutable.PersistentList

@Stable
data class Validation(
    @StringRes
    val title: Int?,
    val validConditions: PersistentList<ValidCondition>,
    val validationCombineType: ValidationCombineType,
) {
    fun isValid(text: String): Boolean {

        // For an empty list, Single returns true and every other combine type returns false.
        val result = this.validConditions.map { cond ->

            val cType = cond.validationType
            val count = cond.count

            when (cType) {
                ValidationType.NotEmpty ->
                    text.isNonBlankText()

                // Minimums use >=, so count 2 with "AbC1" passes because it has two uppercase
                // letters.
                ValidationType.LimitUpperChar ->
                    text.count { it.isUpperCase() } >= count

                ValidationType.LimitNumber ->
                    text.count { it.isDigit() } >= count

                ValidationType.LimitChar ->
                    text.length >= count


                // Anything that is not a letter or digit counts as a symbol, including spaces.
                ValidationType.LimitSymbol ->
                    text.count { !it.isLetterOrDigit() } >= count


                ValidationType.EqualChar ->
                    text.length == count


                // Only letters are counted here, so digits and symbols don't count toward this
                // cap.
                ValidationType.MaxChar ->
                    text.count { it.isLetter() } <= count


                ValidationType.MaxUpperChar ->
                    text.count { it.isUpperCase() } <= count


                ValidationType.MaxNumber ->
                    text.count { it.isDigit() } <= count


                ValidationType.MaxSymbol ->
                    text.count { !it.isLetterOrDigit() } <= count

                is ValidationType.StartsWith -> {
                    // Only the rule's own char is checked; count is ignored here, as it is for
                    // NotEmpty and LatinCharOnly.
                    text.startsWith(cType.char)
                }

                is ValidationType.LatinCharOnly -> {
                    // Check if all characters are composed of English letters, digits, and common symbols.
                    val latinRegex = "^[a-zA-Z0-9!@#$%^&*()_+=\\-\\[\\]{}|:;\"'<>,.?/~`]+$".toRegex()
                    // The + needs at least one character, and the class has no whitespace, so an
                    // empty text or one with spaces fails.
                    latinRegex.matches(text)
                }
            }

        }

        return when (validationCombineType) {

            // Any combine type other than Single falls through to the OR branch below.
            ValidationCombineType.Single -> result.all { it == true }

            else -> result.any { it == true }
        }
    }



}
