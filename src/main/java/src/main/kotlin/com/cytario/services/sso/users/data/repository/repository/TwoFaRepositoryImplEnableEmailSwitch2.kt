/*
 * Returns a suspend lambda that defers the remote enableEmailSwitch call until it is invoked.
 */
package com.cytario.services.sso.users.data.repository.repository

private fun enableEmailSwitchCall(
    repo: TwoFaRepositoryImpl,
) = suspend { repo.remoteDataSource.enableEmailSwitch() }
