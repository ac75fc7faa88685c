/*
 * The help sheet's header row: a close icon beside a title. The title joins the side's label, buy
 * or sell, to the help text.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.help

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import ir.myter.bit24.R

/** The help sheet's close item: the close icon and the title of the side's help. */
@Composable
fun FaqIconTopBarItem(buySell: OTCOrderType) {
    // The icon and the text are centred vertically, 8dp apart.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // With a null contentDescription the icon gets no spoken label.
        Icon(modifier = Modifier.size(20.dp), imageVector = Icons.Rounded.Close, contentDescription = null)
        // Any side other than Buy, All included, shows the sell label; for example, a Buy side
        // reads as the buy label, " - ", then the help text.
        plainText(
            text = stringResource(if (buySell == OTCOrderType.Buy) R.string.buy else R.string.sell) + " - " + stringResource(R.string.needHelp),
            style = currentTypography.subtitle2,
        )
    }
}
