/*
 * Shows one amount cell in a Row: the IRT or USDT amount with its unit, or the mask "***" when
 * showAmount is false. The text is forced left-to-right so the number and unit keep their order in
 * right-to-left layouts. It also takes the row's spare width by weight and is kept to one line.
 */
package app.wallet.profitloss

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase

class `ProfitLossDetailRowContent`(val `showAmount`: Boolean, val `asset`: `AssetBase`, val `irtAmount`: String, val `usdtAmount`: String, val `kind`: Int) {
    @Composable
    public operator fun RowScope.invoke() {
      val `selector` = `kind`
      // kind 0 and every other kind make the same plainText call, so either branch gives the same
      // cell.
      if (`selector` ==  0) {
        `plainText`(text =
          if (`showAmount`) {
            val `selectedAsset` = `asset`
            // Example: asset IRT with irtAmount "1,200" shows "1,200 IRT"; USDT uses usdtAmount
            // instead, and the other amount string is ignored.
            val `amountText` = if ((`selectedAsset` == `AssetBase`.`IRT`)) {
              `irtAmount` + " IRT"
            }
            else {
              if ((`selectedAsset` == `AssetBase`.`USDT`)) {
                `usdtAmount` + " USDT"
              }
              else {
                // Any asset other than IRT or USDT throws, but only while showAmount is true; when
                // the amount is hidden the asset is never checked.
                throw NoWhenBranchMatchedException()
              }
            }
            `amountText`
          }
          else {
            "***"
          }, style = `currentTypography`().`bodyMedium`.copy(textDirection = TextDirection.Ltr), modifier =
          Modifier.`weight`(1.0F), maxLines = 1)
      }
      else {
        `plainText`(text =
          if (`showAmount`) {
            val `selectedAsset` = `asset`
            val `amountText` = if ((`selectedAsset` == `AssetBase`.`IRT`)) {
              `irtAmount` + " IRT"
            }
            else {
              if ((`selectedAsset` == `AssetBase`.`USDT`)) {
                `usdtAmount` + " USDT"
              }
              else {
                throw NoWhenBranchMatchedException()
              }
            }
            `amountText`
          }
          else {
            "***"
          }, style = `currentTypography`().`bodyMedium`.copy(textDirection = TextDirection.Ltr), modifier =
          Modifier.`weight`(1.0F), maxLines = 1)
      }
    }
  }
