/*
 * Collects the four advanced security settings into one persistent list, and callers iterate them
 * in this fixed order. JvmName sets the name of the generated Java facade class.
 */
@file:JvmName("AdvancedSecuritySettingTypeKt")

package com.cytario.security.presentation.util

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

val advancedSecuritySettingTypes: PersistentList<AdvancedSecuritySettingType> = persistentListOf(
    AdvancedSecuritySettingType.AntiPhishingProtection,
    AdvancedSecuritySettingType.WalletAddresses,
    AdvancedSecuritySettingType.SafeWithdraws,
    AdvancedSecuritySettingType.PasswordForTransactions
)
