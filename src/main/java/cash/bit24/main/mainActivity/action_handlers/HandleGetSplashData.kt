package cash.bit24.main.mainActivity.action_handlers
