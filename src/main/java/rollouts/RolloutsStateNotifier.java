/*
 * Delivers one captured rollouts state to one subscriber as a Runnable, so the notification can be
 * handed to any executor or thread and runs only when run() is called.
 */
package rollouts;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsStateNotifier
    implements Runnable
{

    // Selects the branch taken in run(); every branch forwards the state the same way.
    public final int kind;
    public final RolloutsStateSubscriber subscriber;
    public final RolloutsState state;

    public RolloutsStateNotifier(RolloutsStateSubscriber rolloutssubscriber, RolloutsState rolloutsstate, int theKind)
    {
        kind = theKind;
        subscriber = rolloutssubscriber;
        state = rolloutsstate;
    }

    /**
     * Calls onRolloutsStateChanged once per run with the state fixed at construction; running the
     * same instance twice delivers the identical state twice.
     */
    public final void run()
    {
        switch (kind)
        {
        case 0: 
            subscriber.onRolloutsStateChanged(state);
            return;

        default:
            subscriber.onRolloutsStateChanged(state);
            return;
        }
    }
}
