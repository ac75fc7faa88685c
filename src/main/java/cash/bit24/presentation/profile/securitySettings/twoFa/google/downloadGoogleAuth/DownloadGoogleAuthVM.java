/*
 * Defines a BaseViewModel subclass with no fields or behaviour of its own.
 */
package cash.bit24.presentation.profile.securitySettings.twoFa.google.downloadGoogleAuth;

import base.BaseViewModel;

public final class DownloadGoogleAuthVM extends BaseViewModel {
    public DownloadGoogleAuthVM() {
    }
}
