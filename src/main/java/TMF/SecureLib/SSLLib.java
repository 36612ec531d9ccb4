/*
 * Signs data with the device's RSA private key, which it loads from certificate store entry 1 only
 * after checking it against the public key of the device certificate in entry 0. sign builds a
 * SHA256withRSA signature over the whole input. deviceKey reads, Base64-decodes and parses both
 * entries on every call, so a store updated between calls takes effect at once.
 */
package TMF.SecureLib;

import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import TMF.common.CertificateStore;

public final class SSLLib {

    /** SHA256withRSA with the device private key. */
    public static byte[] sign(byte[] data) throws GeneralSecurityException {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(deviceKey());
        signature.update(data);
        return signature.sign();
    }

    /** The device private key (entry 1), when it belongs to the device certificate (entry 0). */
    public static PrivateKey deviceKey() throws GeneralSecurityException {
        byte[] certificate = Base64.getMimeDecoder().decode(CertificateStore.read((byte) 0));
        RSAPublicKey publicKey = (RSAPublicKey) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(certificate)).getPublicKey();
        RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(CertificateStore.read((byte) 1))));
        // A private key and a certificate's public key form an RSA pair only when their moduli
        // match, so this rejects a key stored for another certificate before it signs anything.
        if (!key.getModulus().equals(publicKey.getModulus())) {
            throw new GeneralSecurityException("The device key does not belong to the device certificate");
        }
        return key;
    }
}
