/*
 * Fetches user info from the remote API through the service and returns its wrapped response
 * unchanged.
 */
package com.cytario.services.lite.core.data.remote.source

import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.core.data.remote.networking.model.UserInfoJson
import com.cytario.services.lite.core.domain.entity.UserInfo

internal suspend fun LiteCoreRemoteDataSourceImpl.getUserInfoSource(
): ApiLiteJson<UserInfo, UserInfoJson> {
    return liteCoreApiService.getUserInfo()
}
