/*
 * Contract for registering a listener together with an Executor, and for posting CalendarFragment2
 * values as events.
 */
package event;

import calendar.CalendarFragment2;

import java.util.concurrent.Executor;

public interface EventSink {
    void subscribe(Executor executor, EventListener listener);
    void post(CalendarFragment2 event);
}
