package com.cytario.dual_investment.presentation.util

import com.cytario.dual_investment.core.InvestmentFaq
import ir.myter.bit24.R

/**
 * FAQ entries shown on the dual investment screens, each pairing a question and an answer string
 * resource.
 */
object DraraLinConstant {

    /**
     * Keys run from 1 to 8 in display order; keep them unique when adding entries, since they
     * identify each item.
     */
    val investmentFaqs = listOf(
        InvestmentFaq(
            question = R.string.faq_what_is_dual_investment_title,
            answer = R.string.faq_what_is_dual_investment_content,
            key = 1
        ),
        InvestmentFaq(
            question = R.string.faq_investment_steps_title,
            answer = R.string.faq_investment_steps_content,
            key = 2
        ),
        InvestmentFaq(
            question = R.string.faq_investment_benefits_title,
            answer = R.string.faq_investment_benefits_content,
            key = 3
        ),
        InvestmentFaq(
            question = R.string.faq_profit_calculation_title,
            answer = R.string.faq_profit_calculation_content,
            key = 4
        ),
        InvestmentFaq(
            question = R.string.faq_investment_risks_title,
            answer = R.string.faq_investment_risks_content,
            key = 5
        ),
        InvestmentFaq(
            question = R.string.faq_suitable_investors_title,
            answer = R.string.faq_suitable_investors_content,
            key = 6
        ),
        InvestmentFaq(
            question = R.string.faq_cancellation_policy_title,
            answer = R.string.faq_cancellation_policy_content,
            key = 7
        ),
        InvestmentFaq(
            question = R.string.faq_settlement_process_title,
            answer = R.string.faq_settlement_process_content,
            key = 8
        )
    )
}
