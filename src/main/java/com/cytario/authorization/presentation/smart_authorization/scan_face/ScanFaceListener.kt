package com.cytario.authorization.presentation.smart_authorization.scan_face

import com.alpha.livenesssdk.LivenessFragment
import kotlinx.coroutines.CoroutineScope

/**
 * What the liveness fragment hands its results to: the screen's actions (sent to its view model),
 * the scope they belong to and the fragment's warnings.
 */
class ScanFaceListener(
    val scope: CoroutineScope,
    val onAction: (SmartAuthorizationScanFaceScreenUiActions) -> Unit,
    val onWarning: (LivenessFragment.Warning) -> Unit,
) : LivenessFragment.LivenessResultListener
