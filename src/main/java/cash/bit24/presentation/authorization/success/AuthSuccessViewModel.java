/*
 * Screen view model for authorization success, with no state or behavior of its own.
 */
package cash.bit24.presentation.authorization.success;

import o6.ScreenViewModel;

public final class AuthSuccessViewModel extends ScreenViewModel {
}
