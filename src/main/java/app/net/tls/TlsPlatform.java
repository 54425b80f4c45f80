package app.net.tls;

import okhttp3.Protocol;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * TLS socket contract: support check, selected-protocol lookup, ALPN check, and per-hostname
 * protocol setup.
 */
public interface TlsPlatform {
    boolean isSupported();
    String getSelectedProtocol(SSLSocket sslSocket);
    boolean supportsAlpn(SSLSocket sslSocket);
    void configureProtocols(SSLSocket socket, String hostname, List<? extends Protocol> protocols);
}
