/*
 * Pins the management server. A server chain is accepted only when its first certificate equals
 * the one loaded from MgmtSvrCertificate, which is reread on each handshake, and that certificate
 * is within its validity dates. Issuers and the rest of the chain are not consulted, so a renewed
 * server certificate also has to be put in the configured file. Every client chain is refused.
 */
package TMF.dallavan;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/** Trusts the management server whose certificate the config names (MgmtSvrCertificate), and no other. */
final class ServerTrustManager implements X509TrustManager {

    /** client: the RdServerClient whose ping uses it, or null */
    ServerTrustManager(RdServerClient client) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        X509Certificate serverCertificate;
        try {
            serverCertificate = ManagementServer.serverCertificate();
        } catch (Exception ex) {
            throw new CertificateException(ex);
        }
        if (chain.length == 0 || !chain[0].equals(serverCertificate)) {
            throw new CertificateException("Not the management server's certificate");
        }
        chain[0].checkValidity();
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        throw new CertificateException("No client is trusted");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
