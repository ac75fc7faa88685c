package com.cytario.price.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.domain.model.MarketSortOption
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.services.lite.core.domain.entity.CoinCategory
import kotlinx.collections.immutable.PersistentList

/**
 * The sort sheet's choices, the selected one marked; a tap hands the choice back. The category list
 * and the watchlist switch it is also given are not drawn: its one built caller, the markets list,
 * passes neither.
 */
@Composable
internal fun PricesFilterSheetContent(
    priceSortingOptions: PersistentList<MarketSortOption>,
    switchWatchlistSelected: Boolean,
    list: PersistentList<CoinCategory>,
    onReset: () -> Unit,
    selectedPriceSortingOption: MarketSortOption,
    handleSortingListClick: (MarketSortOption) -> Unit,
    onSwitchWatchlistValueChangeClick: (Boolean) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        priceSortingOptions.forEach { option ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { handleSortingListClick(option) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = option == selectedPriceSortingOption, onClick = { handleSortingListClick(option) })
                Bit24ProText(text = stringResource(option.titleRes))
            }
        }
    }
}
