package com.cytario.core.domain.new_base.entity

/**
 * Why a DataResult.Error happened; toDataResult() picks it from the ApiResult.
 */
enum class DataResultErrorType {
    NETWORK_GENERIC_ERROR,
    UNAUTHORIZED_ERROR,
    NOT_FOUND,
    UNPROCESSABLE,
    NETWORK_ERROR,
    LOCAL_NETWORK_ERROR,
    UNKNOWN_ERROR,
    CANCELLATION_ERROR,
    BUSINESS_ERROR,
    UNAUTHORIZED,
    CLIENT_SIDE_ERROR,
    SERVER_EXCEPTION_ERROR,
    BAD_REQUEST,
    BAD_REQUEST_WITHOUT_ERROR_LIST,
}
