/*
 * Wraps a GetUserInfoUseCase as a Kotlin no-argument function whose invoke returns the use case's
 * own invoke result. Every case from 0 to 6 and the default make the same call, so kind does not
 * change what is returned.
 */
package cash.bit24.main.mainActivity.action_handlers;

import com.cytario.services.lite.core.domain.usecase.GetUserInfoUseCase;

import kotlin.jvm.functions.Function0;

public final class UserInfoHandler implements Function0 {

    public final GetUserInfoUseCase useCase;
    /**
     * Selects a switch branch; since every branch calls the use case the same way, any int is
     * accepted.
     */
    public final int kind;

    public UserInfoHandler(GetUserInfoUseCase useCase, int kind) {
        this.kind = kind;
        this.useCase = useCase;
    }

    @Override
    public Object invoke() {
        // Values outside 0 to 6 fall to default, which also calls useCase.invoke.
        switch (kind) {
            case 0: {
                return useCase.invoke();
            }
            case 1: {
                return useCase.invoke();
            }
            case 2: {
                return useCase.invoke();
            }
            case 3: {
                return useCase.invoke();
            }
            case 4: {
                return useCase.invoke();
            }
            case 5: {
                return useCase.invoke();
            }
            case 6: {
                return useCase.invoke();
            }
            default: {
                return useCase.invoke();
            }
        }
    }
}
