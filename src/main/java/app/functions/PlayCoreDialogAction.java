/*
 * A Function1 that takes an m4.b_2 value and, while the fragment has a host Activity, either calls
 * Tasks.e(null) or starts PlayCoreDialogWrapperActivity with an intent built from that value. The
 * intent carries the confirmation intent, the host window's system UI visibility and a receiver
 * made from the manager's b field and a fresh TaskCompletionSource. It always returns Unit.
 */
package app.functions;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayCoreDialogAction implements Function1
{
    public final m4.f_2 manager;
    public final DeductionSummary fragment;

    public PlayCoreDialogAction(DeductionSummary fragment, m4.f_2 manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    public final Object invoke(Object param) {
        final m4.b_2 confirmation = (m4.b_2) param;
        // With no Activity from W(), neither branch runs and the call just returns Unit.
        final Activity host = this.fragment.W();
        if (host != null)
        {
            final m4.f_2 dialogManager = this.manager;
            // The branch is decided by confirmation.b() alone.
            if (confirmation.b())
            {
                com.google.android.gms.tasks.Tasks.e(null);
            }
            else
            {
                // Shows the Play Core confirmation dialog; its result comes back through the receiver.
                final Intent intent = new Intent(host, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", confirmation.a());
                // Copies the host window's current system UI visibility flags, so the wrapper
                // activity receives the host's state at launch time.
                intent.putExtra("window_flags", host.getWindow().getDecorView().getWindowSystemUiVisibility());
                final com.google.android.gms.tasks.TaskCompletionSource source = new com.google.android.gms.tasks.TaskCompletionSource<>();
                // The TaskCompletionSource is reachable only through this receiver, so its task is
                // completed from there.
                intent.putExtra("result_receiver", new m4.e_2(dialogManager.b, source));
                host.startActivity(intent);
            }
        }
        return Unit.INSTANCE;
    }
}
