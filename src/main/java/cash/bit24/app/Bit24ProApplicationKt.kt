package cash.bit24.app
