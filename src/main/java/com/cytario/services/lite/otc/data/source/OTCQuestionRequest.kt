/*
 * Wraps the OTC question API call in a suspend lambda, so the request runs only when the lambda is
 * invoked.
 */
package com.cytario.services.lite.otc.data.source

internal fun OTCRemoteDataSourceImpl.otcQuestionRequest() = suspend { apiService.getOTCQuestion() }
