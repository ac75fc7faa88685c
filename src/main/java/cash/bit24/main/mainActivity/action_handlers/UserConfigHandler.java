/*
 * Wraps a GetUserConfigUseCase as a Kotlin no-argument function whose invoke returns the use
 * case's own invoke result. Both branches make the same call for every kind.
 */
package cash.bit24.main.mainActivity.action_handlers;

import com.cytario.services.pro.user.domain.usecase.GetUserConfigUseCase;

import kotlin.jvm.functions.Function0;

public final class UserConfigHandler implements Function0 {

    public final GetUserConfigUseCase useCase;
    public final int kind;

    public UserConfigHandler(GetUserConfigUseCase useCase, int kind) {
        this.kind = kind;
        this.useCase = useCase;
    }

    @Override
    public Object invoke() {
        // Case 0 and default are identical, so any kind value gives the same result.
        switch (kind) {
            case 0: {
                return useCase.invoke();
            }
            default: {
                return useCase.invoke();
            }
        }
    }
}
