package com.cytario.security.presentation.pages.accountInfo.user_account_info

/**
 * Holds no members; this screen's constants would be grouped here.
 */
internal object UserAccountInfoConstants
