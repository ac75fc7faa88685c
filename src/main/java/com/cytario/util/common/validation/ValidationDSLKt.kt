package com.cytario.util.common.validation

/**
 * Executes the entire validation engine lifecycle.
 *
 * Responsibilities:
 * - Collect validation rules into [ValidationEngine.rules].
 * - Execute rules sequentially.
 * - Support early termination based on rule activation mode.
 *
 * @param block DSL block used to define validation rules.
 *
 * ### Execution Flow:
 * 1. Initialize [ValidationEngine]
 * 2. Apply DSL rule definitions
 * 3. Evaluate rules in order
 * 4. Stop early depending on [ValidationEngine.RuleStopMode]
 *
 * ### Thread Model:
 * Executed synchronously on the caller thread.
 */
fun runValidation(
    block: ValidationEngine.() -> Unit,
) {

    var engine = ValidationEngine()
    engine.block()


    val validRuleIndexes = mutableListOf<Int>()
    val invalidRuleIndexes = mutableListOf<Int>()

    engine.rules.forEachIndexed { index, rule ->
        var isValidRule = rule.condition()


        if (isValidRule) {
            validRuleIndexes.add(index)
        } else {
            // The failing rule's action runs before the stop mode is checked, so it fires even
            // when evaluation stops here.
            rule.action()
            invalidRuleIndexes.add(index)

            when (rule.stopMode) {
                ValidationEngine.RuleStopMode.StopIfInvalid -> {
                    // The result object is built but discarded; runValidation returns nothing.
                    ValidationEngine.ValidationResult(
                        validRuleIndexes,
                        invalidRuleIndexes
                    )
                    return
                }

                else -> Unit
            }
        }
    }

    engine.apply {
        // onAllValid runs only when every rule passed, so it never runs after an early stop or any
        // failure.
        if (validRuleIndexes.size == rules.size) this.onAllValid?.invoke()
    }


    ValidationEngine.ValidationResult(
        validRuleIndexes,
        invalidRuleIndexes
    )
}
