/*
 * Chooses between two empty states for an address list and renders the chosen one centered in a
 * full-size box. The two flags pick the title, image and description, while the action receives
 * both flags and both callbacks unchanged.
 */
package com.cytario.security.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.margin.core.exam_sheet.ExamSheetItemRenderer
import ir.myter.bit24.R

/**
 * The box starts from the caller's modifier and fills all available space.
 */
@Composable
fun AddressListEmptyView(
    modifier: Modifier = Modifier,
    hasAddresses: Boolean,
    hasActiveFilters: Boolean,
    addNewAddressClicked: () -> Unit,
    onClearFilters: () -> Unit,
) {
    // Only the plain empty state shows the add-address wording; with hasAddresses true and no
    // active filters, for example, the view still shows the nothing-found title and image.
    val isNormalEmptyState = !hasAddresses && !hasActiveFilters
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Bit24ProEmptyView(
            title = if (isNormalEmptyState) R.string.noAddressExists else R.string.nothingFound,
            image = if (isNormalEmptyState) R.drawable.empty_list2 else R.drawable.empty_search,
            description = if (isNormalEmptyState) {
                R.string.youCanWithdrawFasterAndEasierByAddingWhitelistAddress
            } else {
                // The filtered and non-empty cases pass no description.
                null
            },
            action = ExamSheetItemRenderer(
                hasAddresses = hasAddresses,
                onClearFilters = onClearFilters,
                hasActiveFilters = hasActiveFilters,
                addNewAddressClicked = addNewAddressClicked,
            ),
            descriptionStyle = currentTypography.emptyStateStyle,
        )
    }
}
