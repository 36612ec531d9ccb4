/*
 * Talks to the management server over HTTPS. A request is a list of form fields: signRequest signs
 * them with the device key and sendRequest posts them and returns the reply headers.
 * verifySignature checks those headers against the configured server certificate before
 * requestCertificateUpdate writes any of them to the certificate store. Settings are reread from
 * Config/config.properties on every call, so edits apply without a restart. The same certificate
 * backs both the TLS check in ServerTrustManager and the header signature check.
 */
package TMF.dallavan;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;

import TMF.SecureLib.SSLLib;
import TMF.common.CertificateStore;
import TMF.common.CryptoUtil;
import TMF.common.DeviceInfo;
import TMF.common.LogLevel;
import TMF.common.Logger;
import TMF.device.DeviceLibrary;

/**
 * The client of the device provider's management server. A request is a form posted to
 * MgmtSvrIpAddress + WebFolder; the reply is in its headers, the first of which, SIGNATURE,
 * signs the ones after it with the server's key (MgmtSvrCertificate).
 */
public final class ManagementServer {
    /** the reply headers of a certificate update, and the store entries they fill */
    private static final Map<String, Byte> CERTIFICATE_ENTRIES = Map.of(
            "DEVICECERT", (byte) 0, "DEVICEKEY", (byte) 1, "UIDAICERT_P", (byte) 11,
            "UIDAICERT_PP", (byte) 12, "UIDAICERT_S", (byte) 13, "CERTINFO", (byte) 15);
    private static boolean keyUpdateRequired = false;

    /**
     * Resolves against the working directory, the same base that the relative paths in settings()
     * use.
     */
    public String getConfigPath() throws IOException {
        return new File(".").getCanonicalPath() + "/Config/config.properties";
    }

    /**
     * A missing or unreadable file is logged and gives empty properties, so every getProperty
     * falls back to its default.
     */
    private static Properties settings() {
        Properties settings = new Properties();
        try (InputStream input = new FileInputStream("Config/config.properties")) {
            settings.load(input);
        } catch (IOException ex) {
            Logger.log(LogLevel.ERROR, "Cannot read Config/config.properties :: " + ex.getMessage());
        }
        return settings;
    }

    public void showNotification(LogLevel level, String title, String text) {
        TMFMain.notifier.showMessage(level, title, text);
    }

    /** Adds the request's signature: SHA256withRSA of its form with the device key, Base64; none before the device has its key. */
    public void signRequest(List<NameValuePair> nvps) {
        // Call this once, after all other fields are added. The signed bytes are the UTF-8 form
        // encoding of the fields as they stand, and SIGNATURE is appended last.
        byte[] form = URLEncodedUtils.format(nvps, StandardCharsets.UTF_8).getBytes(StandardCharsets.UTF_8);
        try {
            nvps.add(new BasicNameValuePair("SIGNATURE", CryptoUtil.toBase64(SSLLib.sign(form))));
        } catch (GeneralSecurityException ex) {
            Logger.log(LogLevel.DEBUG, "Request unsigned :: " + ex.getMessage());
        }
    }

    /** Posts the form; the reply's headers, or null when the server refuses it. */
    public Header[] sendRequest(List<NameValuePair> nvps) throws Exception {
        Properties settings = settings();
        // The two settings are joined with no separator added, so WebFolder must carry its own
        // leading slash when the address lacks a trailing one.
        HttpPost post = new HttpPost(settings.getProperty("MgmtSvrIpAddress", "").trim()
                + settings.getProperty("WebFolder", "").trim());
        post.setEntity(new UrlEncodedFormEntity(nvps, StandardCharsets.UTF_8));
        // A proxy is set only when ProxyEnabled is true; a non-numeric ProxyPort throws here.
        if (isProxyEnabled(settings)) {
            post.setConfig(RequestConfig.custom()
                    .setProxy(new HttpHost(getProxyIp(settings), getProxyPort(settings))).build());
        }
        // Each request builds a fresh TLS context whose only trust manager is ServerTrustManager,
        // so the handshake accepts only a chain whose leaf is the configured server certificate.
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[]{new ServerTrustManager(null)}, null);
        try (CloseableHttpClient client = HttpClients.custom().setSSLContext(sslContext).build();
             CloseableHttpResponse response = client.execute(post)) {
            // Any status other than 200 gives null; network and TLS failures are thrown to the
            // caller.
            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                return null;
            }
            return response.getAllHeaders();
        }
    }

    /** True when headers[0], SIGNATURE, is the server's signature of the headers after it. */
    public static boolean verifySignature(Header[] headers) {
        try {
            StringBuilder signed = new StringBuilder();
            // Builds one name:value line, ending in a newline, for every header after the first,
            // in reply order. For example, headers SIGNATURE, DEVICECERT=a and CERTINFO=b give
            // "DEVICECERT:a\nCERTINFO:b\n" as the signed text.
            for (int i = 1; i < headers.length; i++) {
                signed.append(headers[i].getName()).append(':').append(headers[i].getValue()).append('\n');
            }
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(serverCertificate());
            signature.update(signed.toString().getBytes(StandardCharsets.UTF_8));
            // An empty array reaches headers[0] and throws. The catch turns that, and any
            // certificate or Base64 failure, into false.
            return headers[0].getName().equals("SIGNATURE")
                    && signature.verify(Base64.getDecoder().decode(headers[0].getValue()));
        } catch (Exception ex) {
            Logger.log(LogLevel.ERROR, "Reply signature :: " + ex.getMessage());
            return false;
        }
    }

    /**
     * Package-visible so that ServerTrustManager loads the same certificate. The path comes from
     * MgmtSvrCertificate and is read afresh on each call, relative to the working directory unless
     * it is absolute.
     */
    static X509Certificate serverCertificate() throws Exception {
        try (InputStream input = new FileInputStream(
                settings().getProperty("MgmtSvrCertificate", "Config/mgmtserver.crt").trim())) {
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(input);
        }
    }

    public static boolean isServerEnabled() {
        // Anything but a case-insensitive "true" turns it off; an absent setting defaults to on.
        return Boolean.parseBoolean(settings().getProperty("ServerEnabled", "true").trim());
    }

    /** True when the scanner is connected and has a device code. */
    public boolean checkDevice(DeviceInfo deviceInfo) {
        // Zero from tmfIsDeviceConnected means connected. The device code must also be a lowercase
        // UUID string, the form fillProfile produces.
        return DeviceLibrary.myinstance.tmfIsDeviceConnected() == 0
                && CryptoUtil.isValidDeviceCode(deviceInfo.deviceCode);
    }

    public static void setKeyUpdateRequired(boolean required) {
        keyUpdateRequired = required;
    }

    /** Asks for the device's certificates and stores those the reply brings; true when stored. */
    public boolean requestCertificateUpdate(List<NameValuePair> nvps) throws Exception {
        // Signing comes first so that the posted form carries SIGNATURE. The reply is acted on
        // only after its header signature checks out.
        signRequest(nvps);
        Header[] headers = sendRequest(nvps);
        if (headers == null) {
            return false;
        }
        if (!verifySignature(headers)) {
            showNotification(LogLevel.INFO, "TMF20 Management Client", (String) TMFMain.messages.get("RDSRVMSG_0009"));
            return false;
        }
        // Only headers named in CERTIFICATE_ENTRIES are written, each to its own entry, as UTF-8
        // text. A verified reply with none of them stores nothing and returns false. A failed
        // write throws, and entries written before it stay replaced.
        boolean stored = false;
        for (Header header : headers) {
            Byte entry = CERTIFICATE_ENTRIES.get(header.getName());
            if (entry != null) {
                CertificateStore.write(entry, header.getValue().getBytes(StandardCharsets.UTF_8));
                stored = true;
            }
        }
        return stored;
    }

    public static boolean isProxyEnabled(Properties properties) {
        return Boolean.parseBoolean(properties.getProperty("ProxyEnabled", "false").trim());
    }

    public static String getProxyIp(Properties properties) {
        return properties.getProperty("ProxyIp", "").trim();
    }

    public static int getProxyPort(Properties properties) {
        // An absent ProxyPort gives 0; a non-numeric one throws NumberFormatException.
        return Integer.parseInt(properties.getProperty("ProxyPort", "0").trim());
    }

    public static String getProxyUrl(Properties properties) {
        return properties.getProperty("ProxyUrl", "").trim();
    }
}
