/*
 * Hilt module installed in the singleton component that tells Dagger which concrete class to
 * supply when the address book API service or remote data source interface is injected, so callers
 * depend only on the interfaces.
 */
package com.cytario.services.lite.addressBook.data.remote.injection

import dagger.Binds
import dagger.Module
import com.cytario.services.lite.addressBook.data.remote.networking.api.AddressBookApiService
import com.cytario.services.lite.addressBook.data.remote.networking.api.AddressBookApiServiceImpl
import com.cytario.services.lite.addressBook.data.remote.source.AddressBookRemoteDataSource
import com.cytario.services.lite.addressBook.data.remote.source.AddressBookRemoteDataSourceImpl
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class ApiModule {
    /**
     * Each binding needs Hilt to be able to build the Impl class, through an injectable
     * constructor or another binding.
     */
    @Binds
    abstract fun bindAddressBookApiService(impl: AddressBookApiServiceImpl): AddressBookApiService

    @Binds
    abstract fun bindAddressBookRemoteDataSource(impl: AddressBookRemoteDataSourceImpl): AddressBookRemoteDataSource
}
