/*
 * Groups a PostRequest with its registration and two executors, so SendTokenTask can send on one
 * thread and hand its follow-up to the handler-backed executor.
 */
package app.pusher;

import pusher.PusherRef;

import java.util.concurrent.Executor;

public final class RequestBundle<T extends BaseRequest> {
    public final PostRequest request;
    /**
     * May be null; SendTokenTask then posts no follow-up.
     */
    public final PusherRef registration;
    public final Executor executor;
    /**
     * Runs the callbacks through a handler.
     */
    public final HandlerExecutor callbackExecutor;

    public RequestBundle(PostRequest postRequest, PusherRef pusherRef, Executor executor, HandlerExecutor callbackExecutor) {
        this.request = postRequest;
        this.registration = pusherRef;
        this.executor = executor;
        this.callbackExecutor = callbackExecutor;
    }
}
