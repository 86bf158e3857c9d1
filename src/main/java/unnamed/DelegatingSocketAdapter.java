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
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

public final class DelegatingSocketAdapter implements SocketAdapter {
    public final DeferredSocketAdapter.Factory factory;
    /**
     * Stays null until resolveDelegate sees a socket the factory matches; once set, it is reused
     * for every later socket, whether that socket matches or not.
     */
    public SocketAdapter delegate;

    public DelegatingSocketAdapter(DeferredSocketAdapter.Factory factory) {
        this.factory = factory;
    }

    /** Creates the delegate lazily, the first time a matching socket is seen. */
    public final synchronized SocketAdapter resolveDelegate(SSLSocket sslSocket) {
        // Synchronized, so concurrent first calls build only one delegate; a socket the factory
        // does not match leaves the field null and the call returns null.
        if (this.delegate == null && this.factory.matchesSocket(sslSocket)) {
            this.delegate = this.factory.create(sslSocket);
        }
        return this.delegate;
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return this.factory.matchesSocket(sslSocket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        SocketAdapter resolved = resolveDelegate(sslSocket);
        if (resolved != null) {
            return resolved.getSelectedProtocol(sslSocket);
        }
        // With no delegate the protocol is reported as null instead of throwing.
        return null;
    }

    @Override
    public final boolean isSupported() {
        // Always true; whether a given socket is handled is decided separately by supports.
        return true;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
        SocketAdapter resolved = resolveDelegate(sslSocket);
        // Configuration is skipped silently when no delegate could be created.
        if (resolved != null) {
            resolved.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    // The two members below are the interface's defaults, which Kotlin code gets for free.
    @Override
    public final X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
        return SocketAdapter.DefaultImpls.trustManager(this, sslSocketFactory);
    }

    @Override
    public final boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
        return SocketAdapter.DefaultImpls.matchesSocketFactory(this, sslSocketFactory);
    }
}
