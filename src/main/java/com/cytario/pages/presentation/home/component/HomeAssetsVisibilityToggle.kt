package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.pages.presentation.home.model.HomeUiModel
import ir.myter.bit24.R

/**
 * The total assets label with the eye telling whether the amounts show (the crossed eye while they
 * do). The tap that flips them belongs to the item around it.
 */
@Composable
internal fun HomeAssetsVisibilityToggle(
    state: HomeUiModel,
    sendAction: (action: Any) -> Unit
) {
    Row(
        modifier = Modifier.testTag("home:assetsVisibility"),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Bit24ProText(
            text = stringResource(R.string.totalAssets),
            style = currentTypography().caption,
            color = Bit24Theme.colors.secondary
        )
        renderImage(
            modifier = Modifier.size(currentProDimensions().iconSize),
            resId = if (state.showAssets) R.drawable.ic_eye_cross else R.drawable.ic_eye
        )
    }
}
