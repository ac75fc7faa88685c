/*
 * Lists the margin rules as string resource ids, each title with its content lines.
 */
package com.cytario.margin.core

import ir.myter.bit24.R

internal object MarginCoreConstants {
    /**
     * Five rules in list order: the first two have three lines each and the last three have one
     * line each. Entries hold resource ids, so the text is resolved where the rules are drawn.
     */
    val rules = listOf(
        MarginRuleItem(
            title = R.string.bonus_rule_1,
            content = listOf(
                R.string.bonus_rule_1_1,
                R.string.bonus_rule_1_2,
                R.string.bonus_rule_1_3
            )
        ),
        MarginRuleItem(
            title = R.string.bonus_rule_2,
            content = listOf(
                R.string.bonus_rule_2_1,
                R.string.bonus_rule_2_2,
                R.string.bonus_rule_2_3
            )
        ),
        MarginRuleItem(
            title = R.string.bonus_rule_3,
            content = listOf(
                R.string.bonus_rule_3_1
            )
        ),
        MarginRuleItem(
            title = R.string.bonus_rule_4,
            content = listOf(
                R.string.bonus_rule_4_1
            )
        ),
        MarginRuleItem(
            title = R.string.bonus_rule_5,
            content = listOf(
                R.string.bonus_rule_5_1
            )
        )
    )
}
