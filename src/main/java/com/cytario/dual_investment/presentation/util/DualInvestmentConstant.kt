/*
 * Holds a fixed list of eight FAQ entries for the dual investment screens. Each entry pairs a
 * title string resource with a content string resource and an explicit order from 1 to 8. The
 * entries live in an object, so every caller reads the same single list.
 */
package com.cytario.dual_investment.presentation.util

import com.cytario.dual_investment.core.InvestmentFaq
import ir.myter.bit24.R

object DualInvestmentConstant {

    /**
     * The list position matches each order value, so sorting by order leaves this sequence
     * unchanged. A new entry needs both string resources and an order value that keeps the
     * sequence consistent.
     */
    val investmentFaqs = listOf(
        InvestmentFaq(
            titleRes = R.string.faq_what_is_dual_investment_title,
            contentRes = R.string.faq_what_is_dual_investment_content,
            order = 1
        ),
        InvestmentFaq(
            titleRes = R.string.faq_investment_steps_title,
            contentRes = R.string.faq_investment_steps_content,
            order = 2
        ),
        InvestmentFaq(
            titleRes = R.string.faq_investment_benefits_title,
            contentRes = R.string.faq_investment_benefits_content,
            order = 3
        ),
        InvestmentFaq(
            titleRes = R.string.faq_profit_calculation_title,
            contentRes = R.string.faq_profit_calculation_content,
            order = 4
        ),
        InvestmentFaq(
            titleRes = R.string.faq_investment_risks_title,
            contentRes = R.string.faq_investment_risks_content,
            order = 5
        ),
        InvestmentFaq(
            titleRes = R.string.faq_suitable_investors_title,
            contentRes = R.string.faq_suitable_investors_content,
            order = 6
        ),
        InvestmentFaq(
            titleRes = R.string.faq_cancellation_policy_title,
            contentRes = R.string.faq_cancellation_policy_content,
            order = 7
        ),
        InvestmentFaq(
            titleRes = R.string.faq_settlement_process_title,
            contentRes = R.string.faq_settlement_process_content,
            order = 8
        )
    )
}
