/*
 * Renders one of three composable fragments picked by the integer kind, casting the captured
 * object to the type that fragment needs. The receiver argument is never read, so only captured
 * and kind decide the output. If kind and captured do not agree, the cast throws
 * ClassCastException during composition.
 */
package com.cytario.gift_card.presentation.create_gift_card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.gift_card.presentation.create_gift_card.component.SelectedCard
import ir.myter.bit24.R

class CreateGiftCardContentLambda(
	private val captured: Any,
	private val kind: Int,
) {
	// kind 0: toman equivalent line, kind 1: selected card item, otherwise: toolbar.
	@Composable
	operator fun invoke(receiver: Any) {
		when (kind) {
			0 -> {
				// Kinds 0 and 1 both need a CreateGiftCardUiModel as captured; passing the view
				// model here throws.
				val uiModel = captured as CreateGiftCardUiModel
				Column(modifier = Modifier) {
					Spacer(modifier = Modifier.height(currentProDimensions().spacerHeight))
					// Shows the toman_equivalent string formatted with the model's
					// tomanEquivalentAmount, kept to a single line at full width with theme
					// horizontal padding.
					StyledText(
						modifier =
							Modifier
								.fillMaxWidth()
								.padding(horizontal = currentProDimensions().horizontalPadding),
						text =
							stringResource(
								R.string.toman_equivalent,
								uiModel.tomanEquivalentAmount,
							),
						style = currentTypography().caption,
						color = Bit24Theme.currentColorSystem().textSecondary,
						maxLines = 1,
					)
				}
			}
			1 -> {
				val uiModel = captured as CreateGiftCardUiModel
				SelectedCard(null, uiModel.selectedCard)
			}
			else -> {
				// Every kind other than 0 or 1, negatives included, lands here and needs the view
				// model as captured.
				val viewModel = captured as CreateGiftCardViewModel
				// The back icon calls onBackClicked on the captured view model, and the title is
				// aligned to the end with a theme end padding.
				Bit24ProToolbar(
					title = R.string.create_bit_card_,
					titleStyle = currentTypography().toolbarTitle,
					titlePadding = PaddingValues(end = currentProDimensions().toolbarTitleEndPadding),
					titleAlignment = Alignment.CenterEnd,
					navigationIcon = R.drawable.back,
					navigationIconTint = Bit24Theme.currentColorSystem().toolbarIcon,
					onNavigationClick = viewModel::onBackClicked,
				)
			}
		}
	}
}
