/*
 * Shows the support chat page in a full-screen WebView that loads the view model's url, and
 * answers the page's file-upload requests with the system content picker. When the page asks for a
 * file, the WebView's chooser hook stores the page's callback in Compose state and launches the
 * picker; the picker's result then answers that callback and clears it. Back presses go to the
 * view model as GoBack rather than being handled by the WebView.
 */
package com.cytario.support.chat.presentation

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.cytario.core.ui.CommonScreen

@Composable
fun SupportChatScreen(
    navController: NavHostController,
    viewModel: SupportChatViewModel = hiltViewModel()
) {
    // Holds the page's pending file callback between onShowFileChooser and the picker result; it
    // is null while no upload is waiting.
    var fileCallback by remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
    // Each branch answers the stored callback and then clears it, so a later picker result cannot
    // reach a request that was already answered.
    val pickMedia = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // A RESULT_OK result with no data intent answers the callback with null.
            fileCallback?.onReceiveValue(
                result.data?.let {
                    // parseResult turns the picker's result code and data intent into the Uri
                    // array that the callback takes.
                    WebChromeClient.FileChooserParams.parseResult(
                        result.resultCode,
                        it
                    )
                }
            )
            fileCallback = null
        } else {
            // A cancelled or failed pick still answers the page's request, with null.
            fileCallback?.onReceiveValue(null)
            fileCallback = null
        }
    }
    CommonScreen(
        navController = navController,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        content = { uiModel ->
            Box(modifier = Modifier.fillMaxSize()) {
                // With no update block, the factory's loadUrl runs only when the view is created,
                // so a url that changes afterwards is not loaded by this view.
                AndroidView(
                    modifier = Modifier.fillMaxSize(),
                    factory = { context ->
                        WebView(context).apply {
                            webChromeClient = object : WebChromeClient() {
                                override fun onShowFileChooser(
                                    webView: WebView,
                                    filePathCallback: ValueCallback<Array<Uri>>,
                                    fileChooserParams: FileChooserParams
                                ): Boolean {
                                    // The callback is stored so that the launcher result, arriving
                                    // later, can answer it.
                                    fileCallback = filePathCallback
                                    val chooserIntent =
                                        Intent(Intent.ACTION_GET_CONTENT).apply {
                                            // Any MIME type is offered, and the page's
                                            // fileChooserParams accept types are not applied.
                                            type = "*/*"
                                        }
                                    pickMedia.launch(chooserIntent)
                                    // Returning true tells the WebView that the app will answer
                                    // filePathCallback itself.
                                    return true
                                }
                            }
                            // An empty url leaves the WebView blank.
                            if (uiModel.url.isNotEmpty()) loadUrl(uiModel.url)
                        }
                    }
                )
                // Back is always sent to the view model, which pops the screen, so the WebView's
                // own page history is never walked back.
                BackHandler {
                    viewModel.sendAction(SupportChatUiAction.GoBack)
                }
            }
        }
    )
}
