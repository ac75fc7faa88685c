/*
 * Passes an edit to the view model only if it is empty, so clearing always works, or fully matches
 * the regex.
 */
package com.cytario.gift_card.presentation.create_gift_card

import kotlin.text.Regex

class AmountInputHandler(
	private val amountRegex: Regex,
	private val viewModel: CreateGiftCardViewModel,
) : (String) -> Unit {
	override fun invoke(newValue: String) {
		if (newValue.isEmpty() || newValue.matches(amountRegex)) {
			viewModel.onAction(CreateGiftCardUiAction.OnEnteredAmount(newValue))
		}
	}
}
