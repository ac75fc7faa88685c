/*
 * Runs each gift-card request on the IO dispatcher and passes a lambda calling the injected API
 * service to getApiDataResult along with the network connection helper, returning whatever that
 * helper yields. Every method follows this same path and keeps no state between calls. The two
 * history calls send a fixed page size, while the gift-code list sends only the page.
 */
package com.cytario.services.club.data.core.giftcard.remote.source

import com.cytario.data.remote.getApiDataResult
import com.cytario.services.club.data.core.giftcard.remote.networking.api.GiftCardApiServiceImpl
import com.cytario.services.club.data.core.giftcard.repository.source.GiftCardRemoteDataSource
import com.cytario.services.club.domain.giftcard.entity.request.CreateGiftCardRequest
import com.cytario.services.club.domain.giftcard.entity.request.ReceiveGiftRequest
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GiftCardRemoteDataSourceImpl @Inject constructor(
    private val apiService: GiftCardApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil
) : GiftCardRemoteDataSource {

    suspend fun createGiftCard(request: CreateGiftCardRequest) =
        withContext(Dispatchers.IO) {
            // No return type is declared, so each method's type is inferred from getApiDataResult
            // and changes if that helper's result type does.
            getApiDataResult(networkConnectionUtil) { apiService.createGiftCard(request) }
        }

    suspend fun getCreateGiftCardOptions() =
        withContext(Dispatchers.IO) {
            getApiDataResult(networkConnectionUtil) { apiService.getCreateGiftCardOptions() }
        }

    suspend fun getGivenGiftHistory(page: Int) =
        withContext(Dispatchers.IO) {
            // Callers choose only the page, and the size is always PER_PAGE; received history
            // below uses the same size.
            getApiDataResult(networkConnectionUtil) { apiService.getGivenGiftHistory(page, PER_PAGE) }
        }

    suspend fun getGiftCodesList(page: Int) =
        withContext(Dispatchers.IO) {
            // Unlike the history calls, no page size is sent, so the size is left to the service.
            getApiDataResult(networkConnectionUtil) { apiService.getGiftCodesList(page) }
        }

    suspend fun cancelGiftCard(id: String) = withContext(Dispatchers.IO) {
        getApiDataResult(networkConnectionUtil) { apiService.cancelGiftCard(id) }
    }

    suspend fun receiveGift(
        request: ReceiveGiftRequest
    ) = withContext(Dispatchers.IO) {
        getApiDataResult(networkConnectionUtil) { apiService.receiveGift(request) }
    }

    suspend fun getReceivedGiftsHistory(page: Int) = withContext(Dispatchers.IO) {
        getApiDataResult(networkConnectionUtil) { apiService.getReceivedGiftsHistory(page, PER_PAGE) }
    }

    suspend fun validateAmount(
        symbol: String,
        amount: String
    ) = withContext(Dispatchers.IO) {
        getApiDataResult(networkConnectionUtil) {
            // Named arguments keep the two String parameters from being swapped by accident.
            apiService.validateAmount(symbol = symbol, amount = amount)
        }
    }

    /**
     * Changing PER_PAGE alters both history requests at once.
     */
    private companion object {
        /** The size of one history page. */
        const val PER_PAGE = 10
    }
}
