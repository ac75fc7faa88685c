/*
 * Wraps the reset-password service request in a suspend lambda, deferring the call until invoked.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.services.sso.users.domain.entity.ResetPassword

internal fun SSORemoteDataSourceImpl.resetPasswordCall(password: ResetPassword) = suspend {
    ssoApiService.resetPassword(password = password)
}
