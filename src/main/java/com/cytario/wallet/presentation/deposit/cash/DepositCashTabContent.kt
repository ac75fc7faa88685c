/*
 * Draws a horizontally scrolling tab row with one tab per entry in the model's cash deposit type
 * list. Each tab shows the label for its type, and a click reports that type through
 * onTypeSelected. The indicator position comes from selectedTypeIndex. The highlighted tab is the
 * one whose type equals selectedType, so both values should point at the same entry to stay in
 * step.
 */
package com.cytario.wallet.presentation.deposit.cash

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType
import com.cytario.wallet.presentation.component.DepositCashTypeItem
import ir.myter.bit24.R

class DepositCashTabContent(
    private val uiModel: DepositCashScreenUiModel,
    private val onTypeSelected: (CashDepositType) -> Unit
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer?, i: Int) {
        // The row is centred within an enclosing column.
        ScrollableTabRow(
            selectedTabIndex = uiModel.selectedTypeIndex,
            modifier = with(ColumnScopeInstance) { Modifier.align(Alignment.CenterHorizontally) },
            containerColor = Bit24Theme.colors.elevationState0,
            edgePadding = dimens.tabRowEdgePadding,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    color = Bit24Theme.colors.elevationState7,
                    modifier = Modifier.tabIndicatorOffset(tabPositions[uiModel.selectedTypeIndex])
                )
            },
            divider = {},
            tabs = {
                uiModel.cashDepositTypeList.forEach { type ->
                    val textRes = when (type) {
                        CashDepositType.OnlineGateway -> R.string.depositWithOnlinePayment
                        CashDepositType.PayId -> R.string.depositWithBankAccount
                        CashDepositType.CardToCard -> R.string.cardPayment
                        CashDepositType.DirectDebit -> R.string.automateDeposit
                    }
                    DepositCashTypeItem(
                        null,
                        isSelected = uiModel.selectedType == type,
                        text = textRes,
                        {},
                        onClick = { onTypeSelected(type) }
                    )
                }
            }
        )
    }
}
