/*
 * Shows a bottom sheet for picking a saved address for the selected coin and network, or an empty
 * state that invites the user to add one. The stateful AddressBookChooserSheet gets its view model
 * from Hilt, collects the sticky state with lifecycle awareness, and passes it with the
 * loose-state flow and the action sender to AddressBookChooserSheetContent. That content sends
 * UpdateData when the coin or network changes, and hosts everything in CommonScreen.
 * CommonScreen's secondaryContent renders the stateless AddressBookChooserSheet from the current
 * model. AddressBookItem and AddressLabelRow draw each entry, dimmed and disabled when the
 * whitelist excludes it.
 */
package com.cytario.security.presentation.components.addressBookChooser

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.addressBook.domain.entity.AddressBook
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R
import kotlinx.coroutines.flow.Flow

/**
 * Stateless sheet body that picks one of three layouts from the model. A non-empty book shows the
 * list with an add button. An empty book with the whitelist on shows only the whitelist banner. An
 * empty book with the whitelist off shows the empty view.
 */
@Composable
fun AddressBookChooserSheet(
    model: AddressBookChooserModel,
    onAddNewAddressClicked: () -> Unit,
    onAddressClicked: (AddressBook) -> Unit,
) {
    // The clip rounds only the top corners. The background is applied after the clip, so the
    // raised colour fills the rounded shape instead of a plain rectangle.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(
                    shape =
                        RoundedCornerShape(
                            topStart = currentProDimensions().cornerRadius,
                            topEnd = currentProDimensions().cornerRadius,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp,
                        ),
                ).background(Bit24Theme.currentColorSystem().bgRaised, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The banner above the scrolling list appears only when the whitelist is on, so users know
        // why regular entries are dimmed.
        if (model.addressBookIsNotEmpty) {
            if (model.isWhitelistEnabled) {
                Bit24ProText(
                    Modifier
                        .fillMaxWidth()
                        .background(Bit24Theme.currentColorSystem().bgBrandPrimaryTonal, RectangleShape)
                        .padding(currentProDimensions().horizontalPadding, currentProDimensions().spacingMedium),
                    R.string.whitelistEnabledYouCanChooseOnlyFromWhitelist,
                    style = currentTypography().body3,
                )
            }
            // The Box lets the add button float over the bottom of the list. The list's extra
            // bottom padding of emptyImageSize lets the last entry scroll clear of the button.
            Box(modifier = Modifier.fillMaxWidth()) {
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                            .padding(currentProDimensions().horizontalPadding)
                            .padding(
                                bottom = currentProDimensions().emptyImageSize,
                            ),
                    verticalArrangement = Arrangement.spacedBy(currentProDimensions().spacingMedium),
                ) {
                    // Whitelist entries come first and are always passed as selected, so they stay
                    // enabled whether or not the whitelist is on.
                    for (book in model.whitelistAddresses) {
                        AddressBookItem(book = book, selected = true) {
                            onAddressClicked(book)
                        }
                    }

                    // Regular entries are enabled only when the whitelist is off. For example,
                    // with the whitelist on, every regular entry renders at 0.4 alpha and is
                    // passed enabled = false.
                    for (book in model.regularAddresses) {
                        AddressBookItem(book = book, selected = model.isWhitelistEnabled.not()) {
                            onAddressClicked(book)
                        }
                    }
                }

                // The button is aligned to BottomCenter inside the Box, so it overlays the scroll
                // column rather than following it.
                Bit24ProNewButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(currentProDimensions().horizontalPadding, currentProDimensions().cornerRadius)
                            .align(Alignment.BottomCenter),
                    buttonSize = ButtonSize.Medium,
                    buttonType = ButtonType.Outline(Bit24Theme.currentColorSystem().bgRaised, Bit24Theme.currentColorSystem().outlineBrand),
                    iconRes = R.drawable.plus_outline_white,
                    textColor = Bit24Theme.currentColorSystem().iconBrand,
                    textRes = R.string.newAddress,
                    textStyle = currentTypography().button2,
                    iconTint = Bit24Theme.currentColorSystem().textBrand,
                    onClick = onAddNewAddressClicked,
                )
            }
        } else {
            // With an empty book and the whitelist on, only the banner is shown. There is no
            // add-new button in this branch.
            if (model.isWhitelistEnabled) {
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(Bit24Theme.currentColorSystem().bgBrandPrimaryTonal, RectangleShape)
                            .padding(currentProDimensions().horizontalPadding, currentProDimensions().spacingMedium),
                ) {
                    Bit24ProText(
                        Modifier.fillMaxWidth(),
                        R.string.whitelistEnabledYouCanChooseOnlyFromWhitelist,
                        style = currentTypography().body3,
                    )
                }
            } else {
                // The network name goes through orPlaceholder with "-", so the empty message has a
                // value to highlight in place of the model's name.
                EmptyAddressBookView(network = model.selectedNetworkName.orPlaceholder("-"), onAddNewAddressClicked = onAddNewAddressClicked)
            }
        }
    }
}

/**
 * Stateful entry point. It takes the view model from Hilt by default, so a test or preview can
 * pass its own model instead.
 */
@Composable
fun AddressBookChooserSheet(
    navController: NavHostController,
    selectedCoinSymbol: String,
    networkName: String,
    onAddressClicked: (AddressBook) -> Unit,
    onAddNewAddressClicked: () -> Unit,
    onDismissSheet: () -> Unit,
    model: AddressBookChooserViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting the sticky state while the lifecycle is below
    // its active state. The loose-state flow is passed on uncollected for CommonScreen to handle.
    AddressBookChooserSheetContent(
        navController = navController,
        uiStickyState = model.uiStickyState.collectAsStateWithLifecycle(),
        uiLooseStateFlow = model.uiLooseStateFlow,
        sendAction = model::sendAction,
        selectedCoinSymbol = selectedCoinSymbol,
        networkName = networkName,
        onAddressClicked = onAddressClicked,
        onAddNewAddressClicked = onAddNewAddressClicked,
        onDismissSheet = onDismissSheet,
    )
}

/**
 * Wires the view model's state and actions into CommonScreen. The toolbar is hidden and scrolling
 * is disabled, because the sheet body manages its own vertical scroll.
 */
@Composable
fun AddressBookChooserSheetContent(
    navController: NavHostController,
    uiStickyState: State<AddressBookChooserModel>,
    uiLooseStateFlow: Flow<UiLooseState>,
    sendAction: (AddressBookChooserUiAction) -> Unit,
    selectedCoinSymbol: String,
    networkName: String,
    onAddressClicked: (AddressBook) -> Unit,
    onAddNewAddressClicked: () -> Unit,
    onDismissSheet: () -> Unit,
) {
    // Keyed on both the coin symbol and the network name. The effect runs on first composition and
    // again whenever either value changes, sending UpdateData so the model reloads the matching
    // addresses.
    LaunchedEffect(selectedCoinSymbol, networkName) {
        sendAction(
            AddressBookChooserUiAction.UpdateData(selectedCoinSymbol, networkName),
        )
    }
    // Two back paths exist. CommonScreen's onBack sends OnBack to the view model. The BackHandler
    // in primaryContent calls onDismissSheet directly, so a system back press closes the sheet
    // through the caller.
    CommonScreen(
        navController = navController,
        uiStickyState = uiStickyState,
        uiLooseStateFlow = uiLooseStateFlow,
        sendAction = sendAction,
        showToolbar = false,
        backgroundColor = Bit24Theme.currentColorSystem().bgRaised,
        navigationBarColor = Bit24Theme.currentColorSystem().bgRaised,
        isScrollable = false,
        onBack = {
            sendAction(AddressBookChooserUiAction.OnBack)
        },
        primaryContent = { _ ->
            BackHandler(onBack = onDismissSheet)
        },
        secondaryContent = { _, stickyState, _ ->
            AddressBookChooserSheet(
                model = stickyState,
                onAddNewAddressClicked = onAddNewAddressClicked,
                onAddressClicked = onAddressClicked,
            )
        },
        bottomBar = {},
    )
}

/**
 * One selectable address card. The selected flag drives the border colour, the text colours and
 * whether the card is enabled.
 */
@Composable
fun AddressBookItem(
    modifier: Modifier = Modifier,
    book: AddressBook,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Bit24ProClickableItem(
        modifier = Modifier.fillMaxWidth(),
        border =
            BorderStroke(
                currentProDimensions().borderWidth,
                if (selected) {
                    // Enabled cards use the full outlineDisabled colour. Disabled cards use the
                    // same colour at 0.4 alpha, matching the text dimming in AddressLabelRow.
                    Bit24Theme.currentColorSystem().outlineDisabled
                } else {
                    Bit24Theme.currentColorSystem().outlineDisabled.copy(alpha = 0.4F)
                },
            ),
        shape = RoundedCornerShape(currentProDimensions().itemSpacing),
        enabled = selected,
        onClick = onClick,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = currentProDimensions().spacingMedium, horizontal = (23.5).dp),
            verticalArrangement = Arrangement.spacedBy(currentProDimensions().spacingMedium),
        ) {
            // The label row is skipped when the label is null, empty or only whitespace. The
            // address row is always shown.
            if (!book.label.isNullOrBlank()) {
                AddressLabelRow(R.string.label, text = book.label, enabled = selected)
            }
            AddressLabelRow(R.string.address, text = book.address, enabled = selected)
        }
    }
}

/**
 * One line of a card, showing the value followed by its caption from a string resource, both
 * dimmed to 0.4 alpha when not enabled.
 */
@Composable
fun AddressLabelRow(
    @StringRes labelRes: Int,
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The value takes weight 1 and is limited to one line, so a long address is cut short
        // instead of pushing the caption out of the row.
        Bit24ProText(
            text = text,
            style = currentTypography().body3,
            modifier = Modifier.weight(1F),
            color =
                if (enabled) {
                    Bit24Theme.currentColorSystem().textPrimary
                } else {
                    Bit24Theme.currentColorSystem().textPrimary.copy(alpha = 0.4F)
                },
            textAlign = TextAlign.Start,
            maxLines = 1,
        )
        // The caption has no weight, so it keeps its natural width at the end of the row.
        Bit24ProText(
            Modifier,
            labelRes,
            style = currentTypography().body3,
            color =
                if (enabled) {
                    Bit24Theme.currentColorSystem().textSecondary
                } else {
                    Bit24Theme.currentColorSystem().textSecondary.copy(alpha = 0.4F)
                },
        )
    }
}

/**
 * Empty state for a network with no saved addresses. It shows an image, a title, a message naming
 * the network and a filled add button that calls the same callback as the list's add button.
 */
@Composable
fun EmptyAddressBookView(
    modifier: Modifier = Modifier,
    network: String,
    onAddNewAddressClicked: () -> Unit,
) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(currentProDimensions().horizontalPadding),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Bit24ProImage(
                modifier = Modifier.size(currentProDimensions().imageSize),
                imageRes = R.drawable.empty_list2,
                contentDescription =
                    stringResource(R.string.emptyViewIcon),
            )
            Spacer(Modifier.height(currentProDimensions().cornerRadius))
            Bit24ProText(
                Modifier.fillMaxWidth(),
                R.string.noAddressForThisNetwork,
                style = currentTypography().subtitle2,
                textAlign = TextAlign.Center,
            )
            // The message is built from two string resources with the network name between them.
            // Explicit spaces separate the three parts, and the name alone is styled with
            // textPrimary so it stands out against the textSecondary body.
            Bit24ProText(
                text =
                    buildAnnotatedString {
                        append(stringResource(R.string.dearUserCurrentlyForTheNetwork))
                        append(" ")
                        withStyle(SpanStyle(Bit24Theme.currentColorSystem().textPrimary)) { append(network) }
                        append(" ")
                        append(stringResource(R.string.noAddressAddedYouCanAddAddressBook))
                    },
                style = currentTypography().body3,
                color = Bit24Theme.currentColorSystem().textSecondary,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(currentProDimensions().cornerRadius))
            // The button uses the fill style here, while the list view uses the outline style, so
            // the empty state gives the add action more weight.
            Bit24ProNewButton(
                buttonSize = ButtonSize.Medium,
                buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem().bgBrandPrimary),
                iconRes = R.drawable.plus_outline_white,
                textColor = Bit24Theme.currentColorSystem().iconWhitePrimaryText,
                textRes = R.string.newAddress,
                textStyle = currentTypography().button2,
                onClick = onAddNewAddressClicked,
            )
        }
    }
}
