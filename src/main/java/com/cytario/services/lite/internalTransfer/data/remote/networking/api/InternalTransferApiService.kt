/*
 * Declares no members, so the request functions exist only on the implementing class.
 */
package com.cytario.services.lite.internalTransfer.data.remote.networking.api

interface InternalTransferApiService
