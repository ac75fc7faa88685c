/*
 * Holds the margin rules text as data rather than layout: a single ordered list of RuleTextType
 * entries, each naming a string resource. Title entries carry a section heading and
 * ParagraphContent entries carry body text plus optional spacing and alignment. The list keeps
 * entries in the order they are written, so each section's paragraphs follow its title. Moving,
 * adding or removing a section means editing this list alone; the text itself lives in the string
 * resources it references.
 */
package com.cytario.margin.core.consentSheet

import androidx.compose.ui.text.style.TextAlign

import ir.myter.bit24.R

/**
 * Arguments left out take the RuleTextType defaults. Indentation is expressed through
 * paddingStart, which uses the values 2f, 4f and 8f. Some paragraphs, such as 10_1, 10_2, 14 to 17
 * and 23 to 25, also set a paddingTop of 4f or 8f. Paragraphs 7 and 20 are the only entries
 * aligned right. The most_important_risks title is the only Title with extra top padding. The
 * definitions title is followed directly by another Title, with no paragraph between them.
 */
val rules = listOf(
    RuleTextType.Title(R.string.introduction),
    RuleTextType.ParagraphContent(content = R.string.margin_rules_paragraph1),
    RuleTextType.ParagraphContent(content = R.string.margin_rules_paragraph2),
    RuleTextType.ParagraphContent(paddingStart = 8f, content = R.string.margin_rules_paragraph3),
    RuleTextType.Title(R.string.definitions),
    RuleTextType.Title(R.string.margin_wallet),
    RuleTextType.ParagraphContent(paddingStart = 8f, content = R.string.margin_rules_paragraph4),
    RuleTextType.Title(R.string.margin_collateral),
    RuleTextType.ParagraphContent(paddingStart = 8f, content = R.string.margin_rules_paragraph5),
    RuleTextType.Title(R.string.margin_ratio),
    RuleTextType.ParagraphContent(content = R.string.margin_rules_paragraph6),
    RuleTextType.ParagraphContent(paddingStart = 8f, content = R.string.margin_rules_paragraph7, textAlign = TextAlign.Right),
    RuleTextType.Title(R.string.debt_arising_from_the_transaction),
    RuleTextType.ParagraphContent(paddingStart = 8f, content = R.string.margin_rules_paragraph8),
    RuleTextType.Title(R.string.transaction_renewal_fee),
    RuleTextType.ParagraphContent(paddingStart = 8f, content = R.string.margin_rules_paragraph9),
    RuleTextType.Title(R.string.completion_of_the_transaction),
    RuleTextType.ParagraphContent(content = R.string.margin_rules_paragraph10),
    RuleTextType.ParagraphContent(paddingStart = 2f, paddingTop = 8f, content = R.string.margin_rules_paragraph10_1),
    RuleTextType.ParagraphContent(paddingStart = 4f, paddingTop = 8f, content = R.string.margin_rules_paragraph10_2),
    RuleTextType.ParagraphContent(paddingStart = 8f, content = R.string.margin_rules_paragraph10_3),
    RuleTextType.Title(R.string.liquidation_of_transaction),
    RuleTextType.ParagraphContent(paddingStart = 8f, content = R.string.margin_rules_paragraph11),
    RuleTextType.Title(R.string.liquidation_price),
    RuleTextType.ParagraphContent(paddingStart = 8f, content = R.string.margin_rules_paragraph12),
    RuleTextType.Title(R.string.collateral_expiration_warning),
    RuleTextType.ParagraphContent(paddingStart = 8f, content = R.string.margin_rules_paragraph13),
    RuleTextType.Title(R.string.margin_trades_fees),
    RuleTextType.ParagraphContent(paddingStart = 2f, paddingTop = 4f, content = R.string.margin_rules_paragraph14),
    RuleTextType.ParagraphContent(paddingStart = 2f, paddingTop = 8f, content = R.string.margin_rules_paragraph15),
    RuleTextType.ParagraphContent(paddingStart = 2f, paddingTop = 4f, content = R.string.margin_rules_paragraph16),
    RuleTextType.ParagraphContent(paddingStart = 4f, paddingTop = 8f, content = R.string.margin_rules_paragraph17),
    RuleTextType.ParagraphContent(paddingStart = 8f, content = R.string.margin_rules_paragraph18),
    RuleTextType.Title(R.string.profit_and_loss_of_the_transaction),
    RuleTextType.ParagraphContent(paddingStart = 2f, content = R.string.margin_rules_paragraph19),
    RuleTextType.ParagraphContent(paddingStart = 8f, content = R.string.margin_rules_paragraph20, textAlign = TextAlign.Right),
    RuleTextType.Title(R.string.final_profit_and_loss),
    RuleTextType.ParagraphContent(paddingStart = 8f, content = R.string.margin_rules_paragraph21),
    RuleTextType.Title(R.string.margin_trades_risks),
    RuleTextType.ParagraphContent(paddingStart = 8f, content = R.string.margin_rules_paragraph22),
    RuleTextType.Title(R.string.most_important_risks, paddingTop = 4f),
    RuleTextType.ParagraphContent(paddingStart = 2f, paddingTop = 8f, content = R.string.margin_rules_paragraph23),
    RuleTextType.ParagraphContent(paddingStart = 2f, paddingTop = 8f, content = R.string.margin_rules_paragraph24),
    RuleTextType.ParagraphContent(paddingStart = 2f, paddingTop = 8f, content = R.string.margin_rules_paragraph25),
)
