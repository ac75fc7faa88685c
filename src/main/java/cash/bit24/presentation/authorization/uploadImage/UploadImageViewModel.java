/*
 * Backs the image-upload screen: _imageState holds the chosen Uri and File plus a progress slot,
 * and _uploadState holds an upload status. setImage, setProgress and resetState each rewrite parts
 * of the image state through compareAndSet retry loops. upload launches UploadImageUploader with
 * the current file and keeps its Job in uploadJob, so a later upload or setImage can cancel it. An
 * initializer runs on Dispatchers.IO at construction.
 */
package cash.bit24.presentation.authorization.uploadImage;

import a7.UserUtil;

import android.net.Uri;

import d1.CoroutineLaunchKt;

import eu.FlowExtensions;

import j9.ImageState;
import j9.UploadImageInitializer;
import j9.UploadImageNoFileHandler;
import j9.UploadImageUploader;
import j9.UploadState;

import java.io.File;

import j2.StateFlowHelpers;

import l9.UploadImageRepo;

import lp.Intrinsics;

import nu.Dispatchers;
import nu.Job;

import o6.DefaultTradeKind;

import qu.MutableStateFlow;

import y6.BaseViewModel;

import z6.UserInfoRepo;

public final class UploadImageViewModel extends BaseViewModel {
    /**
     * Job of the latest file upload; null until upload first launches one. Jobs from the no-file
     * branch are never stored here.
     */
    public Job uploadJob;
    public final UploadImageRepo repository;
    public final MutableStateFlow<ImageState> _imageState;
    public final MutableStateFlow<UploadState> _uploadState;

    public UploadImageViewModel(UploadImageRepo uploadImageRepo, UserInfoRepo userInfoRepo, UserUtil userUtil) {
        super(userInfoRepo, userUtil);
        Intrinsics.checkNotNullParameter(uploadImageRepo, "repo");
        Intrinsics.checkNotNullParameter(userInfoRepo, "userInfoRepo");
        Intrinsics.checkNotNullParameter(userUtil, "userUtil");
        this.repository = uploadImageRepo;
        // Field order: Uri, File, a float, a nullable Integer slot that setProgress fills, and a
        // String.
        this._imageState = StateFlowHelpers.newState(new ImageState(null, null, 0.0f, null, ""));
        this._uploadState = StateFlowHelpers.newState(new UploadState(DefaultTradeKind.DEFAULT));
        CoroutineLaunchKt.launch$default(FlowExtensions.viewModelScope(this), Dispatchers.IO, 0, new UploadImageInitializer(this, null), 2);
    }

    public final void resetState() {
        MutableStateFlow<ImageState> mutableStateFlow = this._imageState;
        while (true) {
            ImageState value = mutableStateFlow.getValue();
            // Mask 23 (binary 10111) keeps fields 0, 1, 2 and 4 and replaces field 3 with null, so
            // only the progress slot is cleared and the selected image stays.
            if (mutableStateFlow.compareAndSet(value, ImageState.copy$default(value, null, null, 0.0f, null, null, 23))) {
                return;
            }
        }
    }

    public final void setImage(Uri selfieUri, File imageFile) {
        // A new image makes any running upload obsolete
        Job job = this.uploadJob;
        if (job != null) {
            job.cancel(null);
        }
        MutableStateFlow<ImageState> mutableStateFlow = this._imageState;
        while (true) {
            ImageState value = mutableStateFlow.getValue();
            // Mask 28 (binary 11100) replaces only the Uri and File; the progress slot and the
            // remaining fields keep their old values.
            if (mutableStateFlow.compareAndSet(value, ImageState.copy$default(value, selfieUri, imageFile, 0.0f, null, null, 28))) {
                return;
            }
        }
    }

    public final void setProgress(int progress) {
        MutableStateFlow<ImageState> mutableStateFlow = this._imageState;
        while (true) {
            ImageState value = mutableStateFlow.getValue();
            // Same mask 23 as resetState, but field 3 receives the boxed progress value instead of
            // null.
            if (mutableStateFlow.compareAndSet(value, ImageState.copy$default(value, null, null, 0.0f, Integer.valueOf(progress), null, 23))) {
                return;
            }
        }
    }

    /**
     * With no file selected, nothing is uploaded and only the no-file handler runs. Each upload
     * cancels the previous job before replacing uploadJob; setImage cancels it as well.
     */
    public final void upload(boolean forceUpdate) {
        // The file is read once and handed to the uploader, so a later setImage does not change
        // what this job sends; it only cancels it.
        File imageFile = this._imageState.getValue().file;
        if (imageFile != null) {
            Job previousJob = this.uploadJob;
            if (previousJob != null) {
                previousJob.cancel(null);
            }
            // Mask 2 uses this.coroutineContext, which this class does not declare, as the launch
            // context, and defaults only the start mode.
            this.uploadJob = CoroutineLaunchKt.launch$default(
                FlowExtensions.viewModelScope(this),
                this.coroutineContext,
                0,
                new UploadImageUploader(this, imageFile, forceUpdate, null),
                2
            );
        } else {
            // Launched without storing its Job, so neither setImage nor a later upload cancels it.
            CoroutineLaunchKt.launch$default(FlowExtensions.viewModelScope(this), null, 0, new UploadImageNoFileHandler(this, null), 3);
        }
    }
}
