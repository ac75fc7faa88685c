/*
 * Holds the FAQ list shown in the sheet, by default the fixed entries from DualInvestmentConstant.
 */
package com.cytario.dual_investment.presentation.sheets.faq

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.dual_investment.core.InvestmentFaq
import com.cytario.dual_investment.presentation.util.DualInvestmentConstant

data class FAQModel(
    val faqs: List<InvestmentFaq> = DualInvestmentConstant.investmentFaqs
) : UiModel
