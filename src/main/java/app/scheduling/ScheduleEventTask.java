/*
 * Runnable that, when run, passes the stored transport context and event to
 * DefaultScheduler.schedule. The completion callback given there is empty, so nothing the
 * scheduler reports on completion or error is acted on. The fields are final and fixed at
 * construction.
 */
package app.scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

/** Hands a decorated transport event back to its scheduler. */
public final class ScheduleEventTask implements Runnable {
    public final DefaultScheduler scheduler;
    public final TransportContext transportContext;
    public final EventInternal event;
    public final int kind;

    public ScheduleEventTask(DefaultScheduler scheduler, TransportContext transportContext, EventInternal event, int kind) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        scheduler.schedule(transportContext, event, error -> { });
    }
}
