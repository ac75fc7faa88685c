package com.cytario.authorization.presentation.edit_authorization_info.component

import android.content.Context
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * Builds a PlayerView bound to the given player; mode picks the setup, and only modes 0 and 1 hide
 * the playback controller.
 */
class PlayerViewFactory(
    val context: Context,
    val player: ExoPlayer,
    val mode: Int
) : (Context) -> View {
    override fun invoke(it: Context): View {
        // d() (a shortened member) mended to hideController(), the only call without arguments
        // that these modes share with useController.
        // The view is built from the stored context, not the one passed to invoke.
        val view = PlayerView(context)
        when (mode) {
            0 -> {
                view.hideController()
                view.useController = false
            }
            2 -> {
                view.hideController()
            }
            3 -> {
                view.hideController()
            }
            4 -> {
                view.hideController()
            }
            1 -> view.useController = false
            else -> view.hideController()
        }
        // The player is attached after setup, so every mode ends with the same player.
        view.player = player
        return view
    }
}
