/*
 * Declares an empty contract for the remote user API service.
 */
package com.cytario.services.pro.user.data.remote.networking.api

interface UserApiService {

}
