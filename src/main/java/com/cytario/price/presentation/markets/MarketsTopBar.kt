/*
 * Draws the markets header: a full-width column on the theme background holding one row with an
 * animated icon button and a search field, then a small spacer. All state comes in as parameters
 * (whether searching, the query text), and every user event goes straight out through a callback.
 * The caller therefore owns the search state and must pass back updated values before the text or
 * icon can change.
 */
package com.cytario.price.presentation.markets

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged

import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.createTextFieldProperties
import com.cytario.core.ui.component.Bit24ProNewTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions

import ir.myter.bit24.R

@Composable
fun MarketsTopBar(
    searching: Boolean,
    searchQuery: String,
    onQueryChange: (String) -> Unit,
    onBack: () -> Unit,
    onClear: () -> Unit,
    onFocusChanged: (FocusState) -> Unit
) {

    // The background covers the full width, while horizontal padding is applied only to the inner
    // row, so the spacer below is not padded.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Bit24Theme.currentColorSystem.bgBackground
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = currentProDimensions.horizontalPadding
                ),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content lambda reads isSearching, the state being shown, rather than the outer
            // searching flag, so each button keeps its own click behaviour while the two are
            // mid-transition.
            AnimatedContent(
                targetState = searching,
                label = "proPrices:iconButtonAnimation"
            ) { isSearching ->
                IconButton(
                    onClick = {
                        if (isSearching) {
                            // In search mode the button only reports onClear; resetting the query
                            // or focus is left to the caller.
                            onClear()
                        } else {
                            // Outside search mode the same button position reports onBack instead.
                            onBack()
                        }
                    }
                ) {
                    // Ends the search while searching, else opens the sort choices.
                    Icon(if (isSearching) Icons.Default.Close else Icons.Default.Sort, contentDescription = null)
                }
            }

            // weight(1f) gives the field all the row width left after the icon button and item
            // spacing; focus changes are passed on as raw FocusState for the caller to interpret.
            Bit24ProNewTextField(
                text = searchQuery,
                modifier = Modifier.weight(1f).onFocusChanged { onFocusChanged(it) },
                onValueChanged = onQueryChange,
                singleLine = true,
                maxLines = 1,
                properties = createTextFieldProperties(
                    size = TextFieldSize.Medium
                ),
                curveType = CurveType.Full,
                placeholderRes = R.string.searchCryptoName,
                horizontalPadding = currentProDimensions.itemVerticalPadding,
                verticalPadding = currentProDimensions.spacingMedium,
            )

        }

        // Leaves a small gap under the row; size sets both width and height to the XSmall token.
        Spacer(modifier = Modifier.size(currentProDimensions.spacingXSmall))

    }
}
