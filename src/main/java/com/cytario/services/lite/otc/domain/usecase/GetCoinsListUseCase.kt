package com.cytario.services.lite.otc.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import javax.inject.Inject

class GetCoinsListUseCase @Inject constructor (private val repository: OTCRepositoryImpl) {
    /**
     * irtInclude has no default, so callers must pass it, even as null. pageSize defaults to 15.
     */
    operator fun invoke(
        symbol: String? = null,
        except: String? = null,
        irtInclude: Int?,
        page: Int,
        pageSize: Int = 15
    ) = getDataResultFlow {
        repository.api.getCoinsList(
            symbol = symbol,
            except = except,
            irtInclude = irtInclude,
            page = page,
            perPage = pageSize
        )
    }
}
