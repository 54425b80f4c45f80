/*
 * Keeps one CameraSession reference, set once at construction.
 */
package app.imagecapture;

public final class SessionHolder {

    public final CameraSession session;

    public SessionHolder(CameraSession session) {
        this.session = session;
    }

}
