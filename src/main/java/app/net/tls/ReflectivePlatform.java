package app.net.tls;

/**
 * Passes the socket class unchanged to d_2's constructor, which declares NoSuchMethodException.
 */
public final class ReflectivePlatform extends pc.d_2 {
    public ReflectivePlatform(Class sslSocketClass) throws NoSuchMethodException {
        super(sslSocketClass);
    }
}
