/*
 * Pairs string resource ids for an FAQ title and its answer, with a fixed list of three entries.
 * The ids must be resolved to text before they are passed to LeverageFAQItem, which takes Strings.
 */
package com.cytario.margin.presentation.model

import ir.myter.bit24.R

data class LeverageFAQ(
    val title: Int,
    val content: Int,
) {
    companion object {
        val faqs = listOf(
            LeverageFAQ(
                title = R.string.faq_title_1,
                content = R.string.faq_content_1
            ),
            LeverageFAQ(
                title = R.string.faq_title_2,
                content = R.string.faq_content_2
            ),
            LeverageFAQ(
                title = R.string.faq_title_3,
                content = R.string.faq_content_3
            ),

            )
    }
}
