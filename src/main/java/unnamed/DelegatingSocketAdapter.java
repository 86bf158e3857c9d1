/*
 * Adapts TLS sockets by handing them to a delegate adapter that the factory builds the first time
 * it matches a socket. supports asks the factory directly and never creates anything.
 * selectedProtocol and configure go through resolveDelegate, and both do nothing when no delegate
 * exists.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSocketAdapter implements TlsSocketAdapter {
    public final SocketAdapterFactory factory;
    /**
     * Stays null until resolveDelegate sees a socket the factory matches; once set, it is reused
     * for every later socket, whether that socket matches or not.
     */
    public TlsSocketAdapter delegate;

    public DelegatingSocketAdapter(SocketAdapterFactory factory) {
        this.factory = factory;
    }

    /** Creates the delegate lazily, the first time a matching socket is seen. */
    public final synchronized TlsSocketAdapter resolveDelegate(SSLSocket sslSocket) throws NoSuchMethodException {
        // Synchronized, so concurrent first calls build only one delegate; a socket the factory
        // does not match leaves the field null and the call returns null.
        if (this.delegate == null && this.factory.matches(sslSocket)) {
            this.delegate = this.factory.create(sslSocket);
        }
        return this.delegate;
    }

    @Override
    public final boolean supports(SSLSocket sslSocket) {
        return this.factory.matches(sslSocket);
    }

    @Override
    public final String selectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        TlsSocketAdapter resolved = resolveDelegate(sslSocket);
        if (resolved != null) {
            return resolved.selectedProtocol(sslSocket);
        }
        // With no delegate the protocol is reported as null instead of throwing.
        return null;
    }

    @Override
    public final boolean isAvailable() {
        // Always true; whether a given socket is handled is decided separately by supports.
        return true;
    }

    @Override
    public final void configure(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException {
        TlsSocketAdapter resolved = resolveDelegate(sslSocket);
        // Configuration is skipped silently when no delegate could be created.
        if (resolved != null) {
            resolved.configure(sslSocket, hostname, protocols);
        }
    }
}
