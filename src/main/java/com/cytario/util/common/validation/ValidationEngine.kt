package com.cytario.util.common.validation

/**
 * Holds the rules that [runValidation] evaluates in order, and what runs when all of them pass.
 */
class ValidationEngine {

    /** The rules in the order they were added. */
    val rules = mutableListOf<Rule>()

    /** Runs after evaluation when every rule passed. */
    var onAllValid: (() -> Unit)? = null

    /**
     * Adds a rule: [isTrue] decides whether it passes; [whenInvalid] runs when it does not.
     * With [stopMode] StopIfInvalid a failing rule ends the evaluation.
     */
    fun rule(
        isTrue: () -> Boolean,
        whenInvalid: () -> Unit,
        stopMode: RuleStopMode = RuleStopMode.Continue
    ) {
        rules += Rule(isTrue, whenInvalid, stopMode)
    }

    /** Sets what runs when every rule passed. */
    fun onSuccess(block: () -> Unit) {
        onAllValid = block
    }

    class Rule(
        val condition: () -> Boolean,
        val action: () -> Unit,
        val stopMode: RuleStopMode
    )

    /** Whether evaluation goes on after a rule fails. */
    enum class RuleStopMode {
        Continue,
        StopIfInvalid
    }

    /** Indexes of the rules that passed and of those that failed. */
    data class ValidationResult(
        val validRuleIndexes: List<Int>,
        val invalidRuleIndexes: List<Int>
    )
}
