/*
 * Wraps the remote account-activity page request as an extension on the data source, delegating to
 * its ssoApiService.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.AccountActivityJson
import com.cytario.services.sso.users.domain.entity.AccountActivity

/**
 * The page number is forwarded unchanged, with no range check here.
 */
internal suspend fun SSORemoteDataSourceImpl.requestAccountActivities(
    page: Int
): ApiServiceJson<
    Pagination<AccountActivity>, PaginationJson<AccountActivity, AccountActivityJson>
> = ssoApiService.getAccountActivities(page = page)
