/*
 * Extension on AddressBookRemoteDataSourceImpl that passes GetAddressBookListParams straight to
 * apiService.getAddressBookList and returns the raw ApiLiteJson, whose type matches the api lambda
 * that getAddressBookDataApiDataResult expects.
 */
package com.cytario.services.lite.addressBook.data.remote.source

import com.cytario.core.domain.model.ResponseList
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.addressBook.data.remote.networking.model.ResponseListJson
import com.cytario.services.lite.addressBook.domain.entity.AddressBook
import com.cytario.services.lite.addressBook.domain.entity.GetAddressBookListParams

internal suspend fun AddressBookRemoteDataSourceImpl.getAddressBookListRequest(
    params: GetAddressBookListParams,
): ApiLiteJson<ResponseList<AddressBook>, ResponseListJson<AddressBook>> {
    return apiService.getAddressBookList(params)
}
