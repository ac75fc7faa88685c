package cash.bit24.core
