/*
 * STAND-IN for the device provider's management server (a server that commands devices: not
 * rebuilt here). A small server on 127.0.0.1 that answers the requests of the RD service's
 * management client (regCheck, RegisterApi, UIDAICERT_UPDATE, CERTUPDATED, RDS_UPGRADE,
 * NOTIFYSERVER, NOTIFYSERVER_KEYROTATION) with its reply headers in the order the client reads
 * them, after a SIGNATURE header that signs them with the server's key. A request's own SIGNATURE,
 * where it has one, must be the device key's (device.crt). It remembers the devices it registered
 * (while it runs) and hands out the test certificates and device key of stubs/resources/standin.
 *
 * Start it from the repository root: it listens where Config/config.properties' MgmtSvrIpAddress
 * points (https there: it speaks TLS). -Dstandin.rdsVersion=x.y.z makes it report a newer RDS.
 */
package TMF.standin;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ManagementServerStandIn {
    private final ServerSocket serverSocket;
    private final String latestVersion;
    /** the registration form of each device it registered, by device code */
    private final Map<String, Map<String, String>> devices = new ConcurrentHashMap<>();
    private final PrivateKey serverKey = key("mgmtserver.key");

    public static void main(String[] args) throws Exception {
        Properties settings = new Properties();
        try (InputStream input = new FileInputStream("Config/config.properties")) {
            settings.load(input);
        }
        URL address = new URL(settings.getProperty("MgmtSvrIpAddress").trim());
        int port = address.getPort() == -1 ? address.getDefaultPort() : address.getPort();
        new ManagementServerStandIn(port, address.getProtocol().equals("https"),
                System.getProperty("standin.rdsVersion", "1.0.0")).start();
        System.out.println("Management server stand-in on " + address);
        Thread.currentThread().join();
    }

    public ManagementServerStandIn(int port, boolean tls, String latestVersion) throws Exception {
        this.latestVersion = latestVersion;
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        if (tls) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(null, null);
            keys.setKeyEntry("server", serverKey, new char[0], new Certificate[]{certificate("mgmtserver.crt")});
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, new char[0]);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            serverSocket = context.getServerSocketFactory().createServerSocket(port, 50, loopback);
        } else {
            serverSocket = new ServerSocket(port, 50, loopback);
        }
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void start() {
        Thread acceptor = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket socket = serverSocket.accept();
                    new Thread(() -> serve(socket)).start();
                } catch (IOException ex) {
                    System.out.println("Stand-in :: " + ex.getMessage());
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    private void serve(Socket socket) {
        try (Socket connection = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
            String line = in.readLine();
            int length = 0;
            while ((line = in.readLine()) != null && !line.isEmpty()) {
                if (line.toLowerCase().startsWith("content-length:")) {
                    length = Integer.parseInt(line.substring(15).trim());
                }
            }
            char[] body = new char[length];
            for (int read = 0; read < length; ) {
                int n = in.read(body, read, length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            StringBuilder reply = new StringBuilder("HTTP/1.1 200 OK\r\n");
            for (String[] header : answer(new String(body))) {
                reply.append(header[0]).append(": ").append(header[1]).append("\r\n");
            }
            OutputStream out = connection.getOutputStream();
            out.write(reply.append("\r\nOK").toString().getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (Exception ex) {
            System.out.println("Stand-in :: " + ex);
        }
    }

    /** The reply headers to a request's form: SIGNATURE first, then what it signs. */
    List<String[]> answer(String body) throws Exception {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        int signatureAt = body.lastIndexOf("&SIGNATURE=");
        String signedForm = signatureAt < 0 ? body : body.substring(0, signatureAt);
        boolean signatureValid = !form.containsKey("SIGNATURE") || signedByDevice(signedForm, form.get("SIGNATURE"));
        String deviceCode = form.getOrDefault("DEVICECODE", "");
        Map<String, String> device = devices.get(deviceCode);

        List<String[]> headers = new ArrayList<>();
        if (!signatureValid) {
            headers.add(new String[]{"STATUS", "Error: request signature mismatch"});
        } else if (form.containsKey("regCheck")) {
            String status = "Device is Registered";
            if (device == null) {
                status = "Device is not Registered";
            } else if (!device.get("CURRENTMODE").equals(form.get("CURRENTMODE"))) {
                status = "Error in Device Mode";
            } else if (!device.get("MACHINEID").equals(form.get("MACHINEID"))) {
                status = "Device is not Compatible on current host";
            }
            headers.add(new String[]{"DEVICESTATUS", status});
            headers.add(new String[]{"DPKEY_UPDATE_STATUS", "No"});
        } else if ("RegisterApi".equals(form.get("action"))) {
            if (!deviceCode.isEmpty()) {
                devices.put(deviceCode, form);
            }
            headers.add(new String[]{"DEVICE_REGISTRATION_STATUS", deviceCode.isEmpty() ? "Error: no device code" : deviceCode});
            headers.add(new String[]{"DPKEY_UPDATE_STATUS", "No"});
        } else if (form.containsKey("UIDAICERT_UPDATE")) {
            if (device == null) {
                headers.add(new String[]{"CERTSTATUS", "Error: Device is not Registered"});
            } else {
                X509Certificate deviceCertificate = certificate("device.crt");
                SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                headers.add(new String[]{"DEVICECERT", Base64.getEncoder().encodeToString(deviceCertificate.getEncoded())});
                headers.add(new String[]{"DEVICEKEY", Base64.getEncoder().encodeToString(key("device.key").getEncoded())});
                headers.add(new String[]{"UIDAICERT_P", Base64.getEncoder().encodeToString(certificate("uidai-p.crt").getEncoded())});
                headers.add(new String[]{"UIDAICERT_PP", Base64.getEncoder().encodeToString(certificate("uidai-pp.crt").getEncoded())});
                headers.add(new String[]{"UIDAICERT_S", Base64.getEncoder().encodeToString(certificate("uidai-s.crt").getEncoded())});
                headers.add(new String[]{"CERTINFO", deviceCode + "," + date.format(deviceCertificate.getNotBefore())
                        + "," + date.format(deviceCertificate.getNotAfter())});
            }
        } else if (form.containsKey("RDS_UPGRADE")) {
            boolean upToDate = compareVersions(form.getOrDefault("RDS_VER", "0"), latestVersion) >= 0;
            headers.add(new String[]{"RDSSTATUS", upToDate ? "Upto Date" : "New Version Available"});
            headers.add(new String[]{"RDSVERSION", latestVersion});
            headers.add(new String[]{"RDSDOWNLOADURL", "http://127.0.0.1:" + getPort() + "/download/TMF20RDService-" + latestVersion + ".zip"});
        } else if (form.containsKey("CERTUPDATED") || form.containsKey("NOTIFYSERVER") || form.containsKey("NOTIFYSERVER_KEYROTATION")) {
            System.out.println("Stand-in :: notified by " + deviceCode + " :: " + signedForm);
            headers.add(new String[]{"NOTIFYSTATUS", "Received"});
        }
        headers.add(new String[]{"Content-Length", "2"});
        headers.add(new String[]{"Connection", "close"});

        StringBuilder signed = new StringBuilder();
        for (String[] header : headers) {
            signed.append(header[0]).append(':').append(header[1]).append('\n');
        }
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(serverKey);
        signature.update(signed.toString().getBytes(StandardCharsets.UTF_8));
        headers.add(0, new String[]{"SIGNATURE", Base64.getEncoder().encodeToString(signature.sign())});
        return headers;
    }

    /** True when the signature is the device key's SHA256withRSA of the form (device.crt). */
    private static boolean signedByDevice(String signedForm, String signature) {
        try {
            Signature check = Signature.getInstance("SHA256withRSA");
            check.initVerify(certificate("device.crt"));
            check.update(signedForm.getBytes(StandardCharsets.UTF_8));
            return check.verify(Base64.getDecoder().decode(signature));
        } catch (Exception ex) {
            return false;
        }
    }

    private static int compareVersions(String version, String other) {
        String[] a = version.split("\\."), b = other.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static byte[] pem(String name) throws IOException {
        try (InputStream input = ManagementServerStandIn.class.getResourceAsStream("/standin/" + name)) {
            String text = new String(input.readAllBytes(), StandardCharsets.US_ASCII);
            return Base64.getMimeDecoder().decode(text.replaceAll("-----[A-Z ]+-----", ""));
        }
    }

    public static X509Certificate certificate(String name) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new java.io.ByteArrayInputStream(pem(name)));
    }

    public static PrivateKey key(String name) {
        try {
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(pem(name)));
        } catch (Exception ex) {
            throw new IllegalStateException("Stand-in key " + name, ex);
        }
    }
}
