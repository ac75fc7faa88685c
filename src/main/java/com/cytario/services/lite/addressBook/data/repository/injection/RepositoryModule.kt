package com.cytario.services.lite.addressBook.data.repository.injection

import dagger.Binds
import dagger.Module
import com.cytario.services.lite.addressBook.data.repository.AddressBookRepositoryImpl
import com.cytario.services.lite.addressBook.domain.repository.AddressBookRepository
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the address book repository the use cases take to its implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    @Binds
    abstract fun bindAddressBookRepository(impl: AddressBookRepositoryImpl): AddressBookRepository
}
