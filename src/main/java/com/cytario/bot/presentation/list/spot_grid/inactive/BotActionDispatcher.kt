package com.cytario.bot.presentation.list.spot_grid.inactive

/**
 * Forwards the finish-bot callbacks of the list screen to the view model.
 * Kind 0 receives (bot type, bot id), any other kind receives (bot id, bot name).
 */
class BotActionDispatcher(
  private val viewModel: SpotGridInActiveBotsListViewModel,
  private val kind: Int
) : (Any, Any) -> Unit {
  /**
   * Kind 0 ignores the first argument. Both branches cast to String, so any other argument type
   * throws ClassCastException.
   */
  override fun invoke(first: Any, second: Any) {
    if (kind == 0) {
      viewModel.sendAction(
        SpotGridInActiveBotsListUiAction.FinishBot(
          botId = second as String
        )
      )
    } else {
      viewModel.sendAction(
        SpotGridInActiveBotsListUiAction.ShowFinishBotDialog(
          botId = first as String,
          botName = second as String
        )
      )
    }
  }
}
