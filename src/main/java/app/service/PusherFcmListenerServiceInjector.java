package app.service;

import jp.telrelia.app.service.PusherFcmListenerService;

/**
 * Hilt's entry point for the push listener service: its service component injects it.
 */
public interface PusherFcmListenerServiceInjector {
    void injectPusherFcmListenerService(PusherFcmListenerService service);
}
