/*
 * Starts one shared service for all tests and gives them helpers to talk to it. start runs only
 * once. It clears Config/store, starts standIn, and writes Config/config.properties with free
 * ports, a fresh TLS keystore and the scanner settings. It then writes the finger file, runs
 * TMFMain.main on a daemon thread, and waits until the plain port accepts connections. While the
 * service runs, a hooked notifier and a dialog-closing thread collect what it shows. Tests send
 * raw HTTP text with request or call, read replies with attribute and element, and check encrypted
 * PidData with decryptPid.
 */
package TMF;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import TMF.common.LogLevel;
import TMF.dallavan.Notifier;
import TMF.dallavan.TMFMain;
import TMF.standin.ManagementServerStandIn;

/**
 * The tests' machine: a working folder (target/test-run) with its own Config/, the management
 * server stand-in, and the RD service started by TMFMain.main, once for all tests.
 */
public final class TestRig {
    /**
     * Every text passed to the notifier's showMessage, appended while holding this list's monitor.
     */
    public static final List<String> notifications = new ArrayList<>();
    /** what the service notified while it started */
    public static final List<String> startNotifications = new ArrayList<>();
    /**
     * Texts of the dialogs that closeDialogs found showing and closed, appended while holding this
     * list's monitor.
     */
    public static final List<String> dialogs = new ArrayList<>();
    /**
     * Mirror of Config/config.properties; start and set change it and then rewrite the whole file.
     */
    public static final Properties settings = new Properties();
    public static ManagementServerStandIn standIn;
    /** the finger on the scanner: an ISO 19794-2 record, quality 80, 30 minutiae */
    public static final byte[] FINGER = fmr(80, 30);
    /**
     * Set before any setup work, so every later call returns at once, even if the first call
     * threw.
     */
    private static boolean started;

    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        started = true;
        File store = new File("Config/store");
        // Only the folder's direct entries are deleted; the folder itself stays.
        if (store.isDirectory()) {
            for (File entry : store.listFiles()) {
                entry.delete();
            }
        }
        // Started before the settings are written, because MgmtSvrIpAddress needs its port from
        // getPort.
        standIn = new ManagementServerStandIn(0, false, "1.0.0");
        standIn.start();
        // Port is the plain listener that awaitPort and request use; SslPort gets a second free
        // port.
        settings.setProperty("Port", String.valueOf(freePort()));
        settings.setProperty("SslPort", String.valueOf(freePort()));
        settings.setProperty("SslKeyStore", tlsKeyStore());
        // Must match the password tlsKeyStore uses for the key and the file.
        settings.setProperty("SslKeyStorePassword", "test");
        settings.setProperty("CorsEnabled", "true");
        settings.setProperty("DeviceLevel", "0");
        settings.setProperty("ModelId", "7320");
        settings.setProperty("ServerEnabled", "true");
        settings.setProperty("MgmtSvrIpAddress", "http://127.0.0.1:" + standIn.getPort());
        settings.setProperty("WebFolder", "/RDService/");
        // Resolved two folders above the working folder and made absolute.
        settings.setProperty("MgmtSvrCertificate", new File("../../Config/mgmtserver.crt").getCanonicalPath());
        settings.setProperty("ScannerConnected", "true");
        settings.setProperty("ScannerSerial", "TMF20-TEST-01");
        settings.setProperty("FingerFile", "finger.fmr");
        // The settings and the finger file are on disk before the service thread is started.
        saveSettings();
        Files.write(new File("finger.fmr").toPath(), FINGER);

        // Installed before main runs, so messages shown during startup are recorded too; each text
        // is stored before the base showMessage runs.
        TMFMain.notifier = new Notifier() {
            @Override
            public void showMessage(LogLevel level, String title, String text) {
                synchronized (notifications) {
                    notifications.add(text);
                }
                super.showMessage(level, title, text);
            }
        };
        // Daemon threads let the JVM exit when the tests finish, even though closeDialogs loops
        // until interrupted.
        Thread dialogCloser = new Thread(TestRig::closeDialogs);
        dialogCloser.setDaemon(true);
        dialogCloser.start();
        Thread service = new Thread(() -> {
            try {
                TMFMain.main(new String[0]);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        service.setDaemon(true);
        service.start();
        // Blocks until the plain port accepts a connection, for at most about 30 seconds.
        awaitPort(Integer.parseInt(settings.getProperty("Port")));
        // A copy of the notifications gathered up to the moment the port opened, kept apart from
        // later ones.
        startNotifications.addAll(notifications);
    }

    public static void set(String name, String value) throws Exception {
        settings.setProperty(name, value);
        saveSettings();
    }

    private static void saveSettings() throws Exception {
        new File("Config").mkdirs();
        try (OutputStream out = new FileOutputStream("Config/config.properties")) {
            settings.store(out, "test settings");
        }
    }

    public static int freePort() throws Exception {
        // Binding port 0 lets the OS pick a free port; the socket closes on return, so the service
        // can bind that number.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    public static void awaitPort(int port) throws Exception {
        // Up to 300 tries, 100 ms apart; the first successful connect returns, and a failed one
        // sleeps.
        for (int i = 0; i < 300; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (Exception ex) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("Nothing listens on " + port);
    }

    /** Sends the raw request to the RD service; the whole answer. */
    public static String request(String request) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", Integer.parseInt(settings.getProperty("Port")))) {
            return exchange(socket, request);
        }
    }

    public static String exchange(Socket socket, String request) throws Exception {
        socket.getOutputStream().write(request.getBytes(StandardCharsets.UTF_8));
        socket.getOutputStream().flush();
        // readAllBytes reads until end of stream, so this returns only once the service closes the
        // connection.
        return new String(socket.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** An RD method call as a client application makes it, with its body. */
    public static String call(String method, String body) throws Exception {
        // The RD method is the HTTP verb on path /; example: call("M", "ab") sends "M / HTTP/1.1"
        // with Content-Length: 2.
        return request(method + " / HTTP/1.1\r\nHost: 127.0.0.1\r\nContent-Length: " + body.length()
                + "\r\n\r\n" + body);
    }

    public static String pidOptions(String opts) {
        // Example: pidOptions("a=\"1\"") gives <PidOptions ver="1.0"><Opts a="1"/></PidOptions>.
        return "<PidOptions ver=\"1.0\"><Opts " + opts + "/></PidOptions>";
    }

    /** The value of the attribute in the text. */
    public static String attribute(String text, String name) {
        // The leading space stops the name from matching the tail of a longer name, whitespace may
        // follow '=', and only the first match counts. Example: attribute("<X a=\"0\"/>", "a")
        // gives "0"; a missing attribute gives null.
        Matcher m = Pattern.compile(" " + name + "=\\s*\"([^\"]*)\"").matcher(text);
        return m.find() ? m.group(1) : null;
    }

    public static String element(String text, String name) {
        // Finds the first element with that name whose content has no '<', so an element with
        // child elements is not found; attributes on its start tag are allowed, and no match gives
        // null.
        Matcher m = Pattern.compile("<" + name + "[^>]*>([^<]*)</" + name + ">").matcher(text);
        return m.find() ? m.group(1) : null;
    }

    public static byte[] fmr(int quality, int minutiae) {
        // Length is a 28-byte header, 6 bytes per minutia and 2 final bytes; example: minutiae 30
        // gives 28 + 180 + 2 = 210.
        byte[] record = new byte[28 + 6 * minutiae + 2];
        System.arraycopy("FMR\0 20\0".getBytes(StandardCharsets.ISO_8859_1), 0, record, 0, 8);
        // The cast keeps only the low eight bits, so a length of 210 is stored as 0xD2.
        record[11] = (byte) record.length;
        record[22] = 1;
        record[26] = (byte) quality;
        record[27] = (byte) minutiae;
        // Filler of (byte) (i * 37) up to the last two bytes, which stay zero; example: i 28 gives
        // 1036, stored as 0x0C.
        for (int i = 28; i < record.length - 2; i++) {
            record[i] = (byte) (i * 37);
        }
        return record;
    }

    /** Decrypts the PidData's Skey, Data and Hmac with the UIDAI test key; the Pid block (ISO-8859-1). */
    public static String decryptPid(String pidData) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, privateKey("uidai-test.key"));
        // The RSA-decrypted Skey is the AES key for both the Data and the Hmac decryptions below.
        byte[] sessionKey = rsa.doFinal(Base64.getDecoder().decode(element(pidData, "Skey")));
        byte[] data = Base64.getDecoder().decode(element(pidData, "Data"));
        // The first 19 bytes of Data go to aesGcm as ts, and the remaining bytes are decrypted as
        // the Pid block.
        byte[] ts = Arrays.copyOf(data, 19);
        byte[] pid = aesGcm(sessionKey, ts, Arrays.copyOfRange(data, 19, data.length));
        byte[] hmac = aesGcm(sessionKey, ts, Base64.getDecoder().decode(element(pidData, "Hmac")));
        // Both decryptions use the same key and ts.
        if (!Arrays.equals(hmac, MessageDigest.getInstance("SHA-256").digest(pid))) {
            throw new IllegalStateException("Hmac is not the hash of the Pid block");
        }
        return new String(pid, StandardCharsets.ISO_8859_1);
    }

    private static byte[] aesGcm(byte[] key, byte[] ts, byte[] encrypted) throws Exception {
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        // The nonce is the last 12 bytes of ts and the additional data is its last 16; with a
        // 19-byte ts those are bytes 7 to 18 and 3 to 18. With the 128-bit tag, doFinal throws if
        // the ciphertext, tag or additional data do not match.
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                new GCMParameterSpec(128, Arrays.copyOfRange(ts, ts.length - 12, ts.length)));
        aes.updateAAD(Arrays.copyOfRange(ts, ts.length - 16, ts.length));
        return aes.doFinal(encrypted);
    }

    public static PrivateKey privateKey(String name) {
        return ManagementServerStandIn.key(name);
    }

    public static Certificate certificate(String name) throws Exception {
        return ManagementServerStandIn.certificate(name);
    }

    /** A PKCS12 keystore for the RD service's TLS listener. */
    private static String tlsKeyStore() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        // load(null, null) creates an empty keystore in memory before the entry is added.
        keys.load(null, null);
        // Alias rd with a one-certificate chain; the key and the file both use the password
        // "test".
        keys.setKeyEntry("rd", privateKey("mgmtserver.key"), "test".toCharArray(),
                new Certificate[]{certificate("mgmtserver.crt")});
        // Written to the working folder; the absolute path becomes the SslKeyStore setting.
        File file = new File("rdservice.p12");
        try (OutputStream out = new FileOutputStream(file)) {
            keys.store(out, "test".toCharArray());
        }
        return file.getCanonicalPath();
    }

    /** Closes each dialog the service shows, and keeps its text. */
    private static void closeDialogs() {
        while (true) {
            for (Window window : Window.getWindows()) {
                // Scanned every 100 ms. The text is read on this thread, and disposal is queued on
                // the Swing event thread.
                if (window instanceof JDialog && window.isShowing()) {
                    synchronized (dialogs) {
                        dialogs.add(text(window));
                    }
                    SwingUtilities.invokeLater(window::dispose);
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                // An interrupt is the only way this loop ends.
                return;
            }
        }
    }

    private static String text(Component component) {
        // Only JEditorPane and JLabel contribute text. Other components add "", but their children
        // are still searched depth first, and the texts are joined without separators.
        String text = component instanceof JEditorPane ? ((JEditorPane) component).getText()
                : component instanceof JLabel ? ((JLabel) component).getText() : null;
        text = text == null ? "" : text;
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                text += text(child);
            }
        }
        return text;
    }
}
