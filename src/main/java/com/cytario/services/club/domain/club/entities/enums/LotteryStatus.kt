package com.cytario.services.club.domain.club.entities.enums

/** The season lottery's state as the club reports it in lottery_status. */
enum class LotteryStatus(val value: String?) {
    READY("0"),
    ACTIVE("1"),
    FINISHED("2"),
    ENDED("3"),
    UNKNOWN(null);

    companion object {
        val allStatuses = entries.toList()
    }
}
