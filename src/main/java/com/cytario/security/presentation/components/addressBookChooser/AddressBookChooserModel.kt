/*
 * Holds what the address book chooser shows: the chosen coin and network, whether the whitelist is
 * on, and the two address lists.
 */
package com.cytario.security.presentation.components.addressBookChooser

import androidx.compose.runtime.Stable
import com.cytario.core.ui.viewmodel.UiModel
import kotlinx.collections.immutable.PersistentList

/**
 * addressBookIsNotEmpty comes from the fetched total item count, not from the two lists.
 */
@Stable
data class AddressBookChooserModel(
    val selectedCoinSymbol: String?,
    val selectedNetworkName: String?,
    val isWhitelistEnabled: Boolean,
    val whitelistAddresses: PersistentList<String>,
    val regularAddresses: PersistentList<String>,
    val addressBookIsNotEmpty: Boolean
) : UiModel
