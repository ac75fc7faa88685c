/*
 * Posts an OrderComment to the remote data source, wrapping the call in getDataResultFlow.
 */
package com.cytario.services.lite.orders.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.orders.data.repository.repository.OTCHistoryRepositoryImpl
import com.cytario.services.lite.orders.domain.entity.otc.OrderComment
import javax.inject.Inject

class PostOrderCommentUseCase @Inject constructor(private val repository: OTCHistoryRepositoryImpl) {

    /**
     * The comment is sent as given; its nullable fields are not checked here.
     */
    operator fun invoke(orderComment: OrderComment) = getDataResultFlow {
        repository.remoteDataSource.postOrderComment(orderComment)
    }
}
