package app.net.tls;

import gc.y_2;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Abstracts TLS socket setup: support checks, protocol configuration and reading the negotiated
 * protocol.
 */
public interface TlsPlatform {
    boolean isSupported();
    String getSelectedProtocol(SSLSocket sslSocket);
    boolean supportsAlpn(SSLSocket sslSocket);
    void configureProtocols(SSLSocket socket, String hostname, List<? extends y_2> protocols);
}
