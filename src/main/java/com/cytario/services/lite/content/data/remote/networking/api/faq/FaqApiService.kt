/*
 * Declares the empty FAQ service type that FaqApiServiceImpl implements and is injected through.
 */
package com.cytario.services.lite.content.data.remote.networking.api.faq

interface FaqApiService {

}
