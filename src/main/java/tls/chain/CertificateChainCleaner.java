/*
 * Contract for turning a host's certificate chain into a list, which may reject it with
 * SSLPeerUnverifiedException.
 */
package tls.chain;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class CertificateChainCleaner {
    public abstract List clean(String host, List chain) throws SSLPeerUnverifiedException;

}
