package cash.bit24
