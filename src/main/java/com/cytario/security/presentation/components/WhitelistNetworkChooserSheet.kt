/*
 * Draws a bottom sheet for choosing a network: a toolbar with dismiss, a search field, and a body
 * picked from networkListViewState. That body is a scrolling list of networks, an empty view, a
 * loading indicator, or, for any other state, an error message with a retry button. The sheet
 * keeps no state of its own. The query text and the list come from the caller, each edit goes out
 * through onEnteredNetworkQuery, and filtering or reloading happens only where the caller handles
 * that callback or onTryGettingNetworksAgain. WhitelistNetworkChooserSheetForQuery forwards every
 * argument except modifier, which stays at its default.
 */
package com.cytario.security.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.Bit24ProLoading
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.createTextFieldProperties
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.spacing
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.services.lite.addressBook.domain.entity.AddressBookNetwork
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList

/**
 * addressBookNetworkList is read only in the Content branch, so a list passed together with
 * Loading, Empty or an error state is not drawn.
 */
@Composable
fun WhitelistNetworkChooserSheet(
    modifier: Modifier = Modifier,
    networkListViewState: ViewState,
    addressBookNetworkList: PersistentList<AddressBookNetwork>,
    networkQuery: String,
    onEnteredNetworkQuery: (String) -> Unit,
    onNetworkClicked: (AddressBookNetwork) -> Unit,
    onTryGettingNetworksAgain: () -> Unit,
    onDismissSheet: () -> Unit,
) {
    // Only the top two corners are rounded, and the clip comes before the background so the fill
    // follows that shape.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = Bit24Theme.spacing.sectionGap,
                    topEnd = Bit24Theme.spacing.sectionGap
                )
            )
            .background(Bit24Theme.colors.sheetBackground),
    ) {
        Bit24ProToolbar(
            titleResId = R.string.chooseNetwork,
            onDismiss = onDismissSheet,
        )

        Spacer(modifier = Modifier.height(Bit24Theme.spacing.headerGap))

        // The field's text is always networkQuery as passed in, so what it shows after an edit
        // depends on the value the caller supplies after onEnteredNetworkQuery.
        Bit24ProNewTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Bit24Theme.spacing.horizontalPadding),
            text = networkQuery,
            backgroundColor = Bit24Theme.colors.sheetBackground,
            labelRes = R.string.searchNetworkName,
            curveType = CurveType.Full,
            properties = createTextFieldProperties(
                size = TextFieldSize.Medium
            ),
            singleLine = true,
            onValueChanged = onEnteredNetworkQuery
        )

        // Three states are matched explicitly; every other ViewState value falls to the else
        // branch and shows the error text and retry button.
        when (networkListViewState) {
            ViewState.Content -> {
                Spacer(modifier = Modifier.height(Bit24Theme.spacing.sectionGap))

                // A Column with verticalScroll composes every network at once, not lazily, and the
                // horizontal padding is applied inside the scroll area.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = Bit24Theme.spacing.horizontalPadding),
                    verticalArrangement = Arrangement.spacedBy(Bit24Theme.spacing.itemGap)
                ) {
                    // Each onClick lambda captures its own item, so the callback receives the
                    // AddressBookNetwork itself rather than its index.
                    addressBookNetworkList.forEachIndexed { index, item ->
                        WhitelistNetworkItem(
                            network = item,
                            onClick = { onNetworkClicked(item) }
                        )

                        // Extra space below the last network
                        when (index) {
                            // Only the last index gets this spacer, which adds sectionGap below
                            // the final item on top of the itemGap from spacedBy. For three
                            // networks lastIndex is 2, so it follows the third item only. An empty
                            // list has lastIndex -1, so no item matches and the Content branch
                            // draws only its top spacer.
                            addressBookNetworkList.lastIndex -> {
                                Spacer(
                                    modifier = Modifier.height(Bit24Theme.spacing.sectionGap)
                                )
                            }
                        }
                    }
                }
            }

            // This branch is chosen by the state alone. An empty list passed with Content draws no
            // empty view.
            ViewState.Empty -> {
                Bit24ProEmptyView(
                    modifier = Modifier
                        .padding(Bit24Theme.spacing.horizontalPadding)
                        .align(Alignment.CenterHorizontally),
                    iconRes = R.drawable.empty_search_pro,
                    titleResId = R.string.noItemFound,
                )
            }

            // The loader fills the width and is centered horizontally inside the sheet's Column.
            ViewState.Loading -> {
                Bit24ProLoading(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Bit24Theme.spacing.loadingPadding)
                        .align(Alignment.CenterHorizontally)
                )
            }

            else -> {
                // The retry button calls onTryGettingNetworksAgain and does not change the state
                // here. The error view stays until the caller passes a new networkListViewState.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Bit24Theme.spacing.horizontalPadding)
                ) {

                    Bit24ProText(
                        modifier = Modifier.fillMaxWidth(),
                        textRes = R.string.errorOccuredFetchingWhitelistNetworkList,
                        textStyle = currentTypography.body,
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.height(Bit24Theme.spacing.itemGap))

                    Bit24ProNewButton(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        type = ButtonType.Outline(
                            bgColor = Bit24Theme.colors.sheetBackground,
                            borderColor = Bit24Theme.colors.primaryBorder
                        ),
                        size = ButtonSize.Medium,
                        textColor = Bit24Theme.colors.primaryText,
                        textRes = R.string.tryAgain,
                        textStyle = currentTypography.button,
                        onClick = onTryGettingNetworksAgain
                    )
                }
            }
        }
    }
}

/**
 * Arguments are passed by name, so their order here does not matter. The modifier is not exposed
 * and stays as the plain Modifier default.
 */
@Composable
fun WhitelistNetworkChooserSheetForQuery(
    networkQuery: String,
    networkListViewState: ViewState,
    addressBookNetworkList: PersistentList<AddressBookNetwork>,
    onNetworkClicked: (AddressBookNetwork) -> Unit,
    onEnteredNetworkQuery: (String) -> Unit,
    onTryGettingNetworksAgain: () -> Unit,
    onDismissSheet: () -> Unit,
) {
    WhitelistNetworkChooserSheet(
        networkQuery = networkQuery,
        networkListViewState = networkListViewState,
        addressBookNetworkList = addressBookNetworkList,
        onNetworkClicked = onNetworkClicked,
        onEnteredNetworkQuery = onEnteredNetworkQuery,
        onTryGettingNetworksAgain = onTryGettingNetworksAgain,
        onDismissSheet = onDismissSheet,
    )
}
