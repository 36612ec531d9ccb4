/*
 * STAND-IN for the TMF20's native crypto library (device code: not rebuilt here), used by the
 * models other than 7310, 7320 and 7322. Its three calls are done with the JDK; the device key
 * is the one in the certificate store. Each returns 0 on success.
 */
package TMF.jni;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import TMF.SecureLib.SSLLib;

public final class TmfNative {
    public static TmfNative myinstance = new TmfNative();

    /** RSA/ECB/PKCS1Padding with the public key of the X.509 certificate. */
    public int tmfAsymmetricEncryptionX509(byte keyType, byte[] certificate, int certificateLen,
            byte[] data, int dataLen, byte[] result, int[] resultLen) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(certificate, 0, certificateLen)).getPublicKey());
            return copy(cipher.doFinal(data, 0, dataLen), result, resultLen);
        } catch (Exception ex) {
            return -1;
        }
    }

    /** AES/GCM/NoPadding, 128-bit tag: the cipher text followed by the tag. */
    public int tmfAES_GCM_NOPADDING_Encryption(byte[] key, int keyLen, byte[] data, int dataLen,
            byte[] iv, int ivLen, byte[] aad, int aadLen, byte[] result, int[] resultLen) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, 0, keyLen, "AES"), new GCMParameterSpec(128, iv, 0, ivLen));
            cipher.updateAAD(aad, 0, aadLen);
            return copy(cipher.doFinal(data, 0, dataLen), result, resultLen);
        } catch (Exception ex) {
            return -1;
        }
    }

    /** SHA256withRSA of the data with the device key. */
    public int tmfDigitalSignatureRSA2048withSHA256(byte keyType, byte[] data, int dataLen, byte[] result, int[] resultLen) {
        try {
            byte[] signed = new byte[dataLen];
            System.arraycopy(data, 0, signed, 0, dataLen);
            return copy(SSLLib.sign(signed), result, resultLen);
        } catch (Exception ex) {
            return -1;
        }
    }

    private static int copy(byte[] output, byte[] result, int[] resultLen) {
        System.arraycopy(output, 0, result, 0, output.length);
        resultLen[0] = output.length;
        return 0;
    }
}
