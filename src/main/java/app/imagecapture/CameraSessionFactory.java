/*
 * Builds a CameraSession from a CameraRequest. The request's name looks up a cached SessionConfig,
 * and the context comes from the injected provider. A backend is then chosen from the Play
 * services version and the request's legacy flag. The config goes to the session, and also to the
 * backend when ModernSessionBackend is chosen.
 */
package app.imagecapture;

import android.content.Context;

import imagerequest.CameraRequest;
import playservices.PlayServicesVersions;
import sdk.ContextProvider;
import sdk.SessionFactory;
import app.util4.AppUtils;
import telemetry.SessionConfig;

public final class CameraSessionFactory extends SessionFactory {
    public final ContextProvider contextSupplier;

    public CameraSessionFactory(ContextProvider contextSupplier) {
        this.contextSupplier = contextSupplier;
    }

    @Override
    public final Object createSession(Object args) {
        CameraRequest cameraRequest = (CameraRequest) args;
        SessionConfig config = AppUtils.getCachedInstance(cameraRequest.getName());
        boolean debugFlag = CameraSession.debugFlag;
        Context context = this.contextSupplier.getContext();
        SessionBackend backend;
        // Example: version 204699999 with isLegacy false picks NinshoAgentGateway, while reaching
        // 204700000, or isLegacy true, picks ModernSessionBackend.
        if (PlayServicesVersions.getVersion(context) >= 204700000 || cameraRequest.isLegacy()) {
            backend = new ModernSessionBackend(context, cameraRequest, config);
        } else {
            backend = new NinshoAgentGateway(context);
        }
        return new CameraSession(config, backend, cameraRequest);
    }
}
