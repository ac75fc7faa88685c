/*
 * Draws one coin row inside a Box: an optional tick icon at the leading edge, and the coin's text
 * and async-loaded icon pushed to the far side. The class is invoked as a BoxScope extension, and
 * kind picks between two layouts: 0 shows only the symbol, and every other value shows faName
 * followed by symbol. Both layouts share the same padding, tick, typography and colours, so a
 * style change must be made in both branches.
 */
package app.coinlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * showTick adds the tick icon, and kind chooses the layout; any value other than 0, such as 1 or
 * -3, takes the second branch.
 */
class `CoinItemRowContent`(val `showTick`: Boolean, val `coin`: Coin, val `kind`: Int) {
    @Composable
    public operator fun BoxScope.invoke() {
      val `selector` = `kind`
      if (`selector` ==  0) {
        // Horizontal padding reuses itemSize, the same dimension as the tick icon, while vertical
        // padding uses itemPadding.
        `Row`(modifier =
        `Modifier`.`fillMaxSize`().`padding`(horizontal =
        `currentProDimensions`().`itemSize`, vertical =
        `currentProDimensions`().`itemPadding`), horizontalArrangement =
        `Arrangement`.`Start`, verticalAlignment = `Alignment`.Companion.`CenterVertically`) {
          if (`showTick`) {
            `Bit24ProIcon`(modifier =
            `Modifier`.`size`(`currentProDimensions`().`itemSize`), icon =
            `R`.`drawable`.`tick_checker`, tint =
            `Bit24Theme`.`currentColorSystem`().`iconTint`)
          }
          // Weight 1 takes all width left after the other children are measured. The tick stays at
          // the start, and the text and icon are pushed to the end; without the tick the spacer
          // still pushes them there.
          `Spacer`(modifier = `Modifier`.`weight`(1.0F))
          `StyledText`(text =
          `coin`.`symbol`.`orPlaceholder`("-"), style =
          `currentTypography`().`labelText`, color = `Bit24Theme`.`currentColorSystem`().`textColor`)
          `Spacer`(modifier = `Modifier`.`width`(`currentProDimensions`().`itemPadding`))
          `Bit24ProAsyncImage`(modifier = `Modifier`.`size`(`currentProDimensions`().`coinIconSize`), model =
          `coin`.`icon`)
        }
      }
      else {
        `Row`(modifier =
        `Modifier`.`fillMaxSize`().`padding`(horizontal =
        `currentProDimensions`().`itemSize`, vertical =
        `currentProDimensions`().`itemPadding`), horizontalArrangement =
        `Arrangement`.`Start`, verticalAlignment = `Alignment`.Companion.`CenterVertically`) {
          if (`showTick`) {
            `Bit24ProIcon`(modifier =
            `Modifier`.`size`(`currentProDimensions`().`itemSize`), icon =
            `R`.`drawable`.`tick_checker`, tint =
            `Bit24Theme`.`currentColorSystem`().`iconTint`)
          }
          `Spacer`(modifier = `Modifier`.`weight`(1.0F))
          `StyledText`(text =
          `coin`.`faName`.`orPlaceholder`("-"), style =
          `currentTypography`().`labelText`, color = `Bit24Theme`.`currentColorSystem`().`textColor`)
          // Name and symbol are separated by itemSpacing, while the gap from symbol to icon stays
          // itemPadding as in the first layout.
          `Spacer`(modifier = `Modifier`.`width`(`currentProDimensions`().`itemSpacing`))
          `StyledText`(text =
          `coin`.`symbol`.`orPlaceholder`("-"), style =
          `currentTypography`().`labelText`, color = `Bit24Theme`.`currentColorSystem`().`textColor`)
          `Spacer`(modifier = `Modifier`.`width`(`currentProDimensions`().`itemPadding`))
          `Bit24ProAsyncImage`(modifier = `Modifier`.`size`(`currentProDimensions`().`coinIconSize`), model =
          `coin`.`icon`)
        }
      }
    }
  }
