/*
 * Declares an empty contract for the local user datastore service.
 */
package com.cytario.services.pro.user.data.local.storage.datastore

interface UserDataStoreService {

}
