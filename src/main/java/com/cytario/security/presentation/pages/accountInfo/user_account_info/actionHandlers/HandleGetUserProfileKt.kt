/*
 * Adds two read-only checks on the account-info screen model, both based on its userStatusDetail.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.actionHandlers

import com.cytario.security.presentation.pages.accountInfo.user_account_info.UserAccountInfoScreenUiModel
import com.cytario.services.sso.users.domain.entity.UserStatusDetail

/**
 * True for ACCEPTED_BASE, REJECT_BASE or REJECT_COMPLEX; ACCEPTED_COMPLEX and every other status
 * give false.
 */
fun UserAccountInfoScreenUiModel.isAcceptedOrRejected(): Boolean =
    userStatusDetail == UserStatusDetail.ACCEPTED_BASE ||
            userStatusDetail == UserStatusDetail.REJECT_BASE ||
            userStatusDetail == UserStatusDetail.REJECT_COMPLEX

/**
 * True only for a rejected status with hasActiveBankCard false; for example, REJECT_BASE with an
 * active card gives false.
 */
fun UserAccountInfoScreenUiModel.canRetryRejectedProfile(): Boolean =
    (userStatusDetail == UserStatusDetail.REJECT_BASE ||
            userStatusDetail == UserStatusDetail.REJECT_COMPLEX) &&
            hasActiveBankCard.not() &&
            userStatusDetail != UserStatusDetail.ACCEPTED_COMPLEX
