package com.cytario.services.dual_investment.data.remote.networking.api

/**
 * Declares no endpoints; the dual investment feature calls nothing through it.
 */
interface DraraLinApiService {

}
