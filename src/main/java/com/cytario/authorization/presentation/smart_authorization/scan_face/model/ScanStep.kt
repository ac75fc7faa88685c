/*
 * Lists, as a sealed set of singleton states, the stages of a face scan: capturing a liveness
 * check, consent video or GIF, previewing the video, uploading each of three items, an error per
 * upload, and completion.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face.model

sealed interface ScanStep {
    data object TakingLiveness : ScanStep
    data object TakingConsentVideo : ScanStep
    data object PreviewConsentVideo : ScanStep
    data object TakingGif : ScanStep
    data object UploadingGif : ScanStep
    data object UploadingConsentVideo : ScanStep
    data object UploadingSelfie : ScanStep
    data object ErrorUploadingGif : ScanStep
    data object ErrorUploadingConsentVideo : ScanStep
    data object ErrorUploadingSelfie : ScanStep
    data object DoneUploading : ScanStep
}
