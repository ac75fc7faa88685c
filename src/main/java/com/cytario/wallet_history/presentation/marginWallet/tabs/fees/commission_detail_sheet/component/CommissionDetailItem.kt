/*
 * Renders one commission entry as a single row. The amount and its coin symbol sit on one side,
 * and an end-aligned column holds the commission type label and the creation time. Nullable fields
 * go through orPlaceholder with "-", and the POSITION_RETENTION_FEE type also gets an info tooltip
 * before its label.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees.commission_detail_sheet.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.cytario.core.ui.StyledText
import com.cytario.core.ui.Bit24ProInfoTooltip
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.assets.domain.entity.margin.CommissionDetail
import com.cytario.services.pro.assets.domain.entity.margin.CommissionType
import com.cytario.util.common.ext.orPlaceholder

/**
 * Stateless: all content comes from commissionDetail, and the caller's modifier is applied before
 * the full-width and horizontal padding.
 */
@Composable
fun CommissionDetailItem(
    modifier: Modifier = Modifier,
    commissionDetail: CommissionDetail
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = currentProDimensions.horizontalPadding,
                vertical = 0.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Amount and coin symbol are joined with a space into one string. Forcing Ltr keeps the
        // number before the symbol even in right-to-left text, and maxLines = 1 stops it from
        // wrapping.
        StyledText(
            text = "${
                commissionDetail.commissionAmount.orPlaceholder(
                    "-"
                )
            } ${
                commissionDetail.coin?.symbol.orPlaceholder("-")
            }",
            style = currentTypography.body.copy(textDirection = TextDirection.Ltr),
            maxLines = 1
        )
        // Unweighted siblings are measured first, so the amount text keeps its own width and this
        // weighted column fills the rest.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(currentProDimensions.lineSpacing),
            horizontalAlignment = Alignment.End
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Only POSITION_RETENTION_FEE gets the tooltip with its fixed explanatory text.
                // The spacer separates that icon from the label, so other types show the label
                // alone with no leading gap.
                if (commissionDetail.commissionType == CommissionType.POSITION_RETENTION_FEE) {
                    Bit24ProInfoTooltip {
                        Text(text = "فراخوان موقعیت: مبلغی که صرافی طبق نظر خود برای حفظ موقعیت شما با ضریب اهرم شما کارمزد در نظر گرفته است")
                    }
                    Spacer(modifier = Modifier.size(size = currentProDimensions.iconSpacing))
                }
                StyledText(
                    text = commissionDetail.commissionTypeText.orPlaceholder("-"),
                    style = currentTypography.body,
                    color = Bit24Theme.currentColorSystem.textSecondary,
                    maxLines = 1
                )
            }
            // Ltr direction keeps the timestamp's digits and separators in their order.
            StyledText(
                text = commissionDetail.createdAt.orPlaceholder("-"),
                style = currentTypography.caption.copy(textDirection = TextDirection.Ltr),
                color = Bit24Theme.currentColorSystem.textSecondary,
                maxLines = 1
            )
        }

    }
}
