/*
 * Draws the app's bottom navigation bar. BottomBar lays out one BottomBarItem per top-level
 * destination and passes each tap to navigateToTopLevel. Each item animates an indicator line
 * across its top edge whose length follows selection, swaps its icon and colours by selection, and
 * can overlay a badge dot. Selection is supplied by the caller. Items keep only the line animation
 * and an interaction source of their own.
 */
package com.cytario.core.presentation.navigation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

/**
 * BottomBar always passes enabled = false and visible = false, so from here the badge dot never
 * shows, the indicator line is white and the icon is fully opaque.
 */
@Composable
fun BottomBar(
	modifier: Modifier,
	selectedDestination: TopLevelDestination,
	navigateToTopLevel: (TopLevelDestination) -> Unit
) {
	Surface(
		modifier = modifier,
		color = currentColorSystem.bottomBarBackground
	) {

		Column {
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.wrapContentHeight(),
				verticalAlignment = Alignment.CenterVertically
			) {

				// One item per entry, in declaration order; each gets an equal share of the row
				// width through weight(1f).
				// Spot and margin trade share one tab (one route), so a tab is selected by its route.
				TopLevelDestination.allDestinations.forEach { tab ->
					BottomBarItem(
						selected = selectedDestination.route == tab.route,
						badgeCount = tab.selectedIcon,
						enabled = false,
						label = stringResource(tab.label),
						iconRes = tab.unselectedIcon,
						onClick = {
							navigateToTopLevel(tab)
						},
						visible = false,
						tabIndex = tab.label
					)

				}
			}
		}
	}
}

// badgeCount is the icon shown while selected, enabled shows the badge dot,
// label is used as the test tag and tabIndex is the label's string resource.
@Composable
fun RowScope.BottomBarItem(
	modifier: Modifier = Modifier,
	selected: Boolean,
	badgeCount: Int = 0,
	enabled: Boolean = true,
	label: String,
	iconRes: Int,
	onClick: () -> Unit,
	visible:Boolean,
	interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
	tabIndex: Int
) {
	// Animates a 0..1 fraction of the item width, not a dp value, over 200 ms. It moves toward 1
	// when selected and back to 0 when deselected, so switching tabs grows one line while the
	// other shrinks.
	val outOfBoundsWidthDp by animateFloatAsState(
		targetValue = if (selected) 1f else 0f,
		animationSpec = tween(200),
		label = "bottomBar:selectedItemLineLength"
	)

	Box(
		contentAlignment = Alignment.Center,
		modifier = modifier
			.height(currentProDimensions.bottomBarItemHeight)
			.selectable(
				selected = selected,
				interactionSource = interactionSource,
				indication = ripple(),
				onClick = onClick,
				role = Role.Tab
			)
			.weight(1f)
			.drawWithContent {
				// Line length in pixels: for example, a width of 120 px at fraction 0.5 gives 60
				// px, drawn from x 30 to x 90 and centred at 60, along the top edge (y = 0).
				val maxDrawnWidthPx = size.width * outOfBoundsWidthDp
				// With visible true the line is transparent, so the length still animates but
				// nothing shows.
				drawLine(
					color = if (visible) Color.Transparent else Color.White,
					start = Offset(
						x = (size.width / 2) - maxDrawnWidthPx / 2,
						y = 0f
					),
					end = Offset(
						x = (size.width / 2) + maxDrawnWidthPx / 2,
						y = 0f
					),
					strokeWidth = 2.dp.toPx(),
					cap = StrokeCap.Round
				)
				// The line is drawn before drawContent, so the icon and label paint over it
				// wherever they overlap.
				drawContent()
			}
			.testTag(label)
	) {
		Column(
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			Box (
				contentAlignment = Alignment.Center
			) {
				// Selected items show the badgeCount drawable with the selected tint. With visible
				// true the icon is fully transparent but still takes up its space.
				Bit24ProIcon(
					modifier = Modifier.alpha(if (visible) 0F else 1F),
					id = if (selected) badgeCount else iconRes,
					tint = if (selected) currentColorSystem.iconSelected else currentColorSystem.iconUnselected
				)
				if (enabled) {
					// The dot sits at the top-end corner of the icon box, shifted by the badge
					// offsets. Clip comes before background so the fill is circular.
					Box(
						modifier = Modifier
							.offset(currentProDimensions.badgeOffsetX, currentProDimensions.badgeOffsetY)
							.clip(CircleShape)
							.background(currentColorSystem.badgeBackground)
							.size(currentProDimensions.badgeSize)
							.align(Alignment.TopEnd)
					)

				}
			}
			Spacer(modifier = Modifier.height(currentProDimensions.iconLabelSpacing))
			// The label colour switches at once on selection, without the line's 200 ms animation.
			Bit24ProText(
				text = stringResource(tabIndex),
				style = currentTypography.bottomBarLabel,
				color = if (selected) currentColorSystem.labelSelected else currentColorSystem.labelUnselected
			)
		}
	}
}
