/*
 * Pairs a rule title's string resource id with its content line ids.
 */
package com.cytario.margin.core

internal data class MarginRuleItem(
    val title: Int,
    val content: List<Int>
)
