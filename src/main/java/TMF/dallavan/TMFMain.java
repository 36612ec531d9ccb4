/*
 * Starts the RD service. It loads the config and message texts, derives the device level and
 * identity, pings and updates with the management server, then serves requests on the loopback
 * address. The order matters: ServiceHandler and RdServerClient need the device code and serial
 * read from the scanner first. An optional TLS listener runs on its own thread while the plain
 * listener holds the main thread, and each accepted connection gets its own RequestHandler thread.
 * The static fields hold state that every handler shares.
 */
package TMF.dallavan;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.KeyStore;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

import TMF.common.CaptureStatus;
import TMF.common.CertificateStore;
import TMF.common.CryptoUtil;
import TMF.common.DeviceInfo;
import TMF.common.DeviceProfile;
import TMF.common.LogLevel;
import TMF.common.Logger;
import TMF.service.ServiceHandler;

/**
 * The TMF20 RD service: reads Config/config.properties, registers the scanner with the
 * management server, then answers the RD methods on 127.0.0.1.
 */
public final class TMFMain {
    public static boolean corsEnabled = true;
    /** 0 or 10: an L0 device, the capture is done here; other: an L1 device */
    public static int deviceLevel = 0;
    /** the device's mode, sent to the management server as "L" + modeLevel */
    public static int modeLevel = 0;
    public static String processorId = "";
    public static boolean serverEnabled = false;
    public static boolean serverReachable = false;
    public static boolean registrationVerified = false;
    public static boolean deviceRegistered = false;
    /**
     * Outcome of the last capture, shared by all requests; ServiceHandler.capture resets it on
     * entry.
     */
    public static int captureStatus = CaptureStatus.SUCCESS;
    public static Properties messages = new Properties();
    public static Notifier notifier = new Notifier();
    public static ServiceHandler service;
    public static Config config = new Config();
    public static CertificateStore keyStore = new CertificateStore();

    public static final class Config {
        public final Device device = new Device();
    }

    public static final class Device {
        public int modelId;
    }

    public static void main(String[] args) throws Exception {
        Properties settings = new Properties();
        // Unlike ManagementServer.settings, a missing config file here is fatal: the exception
        // ends main before any listener starts.
        try (InputStream input = new FileInputStream("Config/config.properties")) {
            settings.load(input);
        }
        // getResourceAsStream gives null when the resource is absent, and load then throws, which
        // ends startup.
        try (InputStream input = TMFMain.class.getResourceAsStream("/messages.properties")) {
            messages.load(input);
        }
        corsEnabled = Boolean.parseBoolean(settings.getProperty("CorsEnabled", "true").trim());
        // A non-numeric DeviceLevel or ModelId throws and stops startup.
        deviceLevel = Integer.parseInt(settings.getProperty("DeviceLevel", "0").trim());
        // DeviceLevel 0 or 10 gives mode 0; any other level, for example 20, gives mode 1.
        modeLevel = (deviceLevel == 0 || deviceLevel == 10) ? 0 : 1;
        config.device.modelId = Integer.parseInt(settings.getProperty("ModelId", "7320").trim());
        processorId = processorId();

        DeviceProfile profile = new DeviceProfile();
        // The device code is derived from the scanner serial, so without a scanner both stay
        // empty.
        CryptoUtil.fillProfile(profile);
        new CryptoUtil().fillSerial(profile);
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.deviceCode = profile.dc;
        deviceInfo.serialNumber = profile.serial;
        service = new ServiceHandler(deviceInfo);

        RdServerClient client = new RdServerClient(new ManagementServer(), deviceInfo);
        // The ping result is stored before checkAndUpdate runs, and both finish before any port
        // opens.
        serverReachable = client.pingServer();
        client.checkAndUpdate();

        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        String keyStoreFile = settings.getProperty("SslKeyStore", "").trim();
        // TLS is served only when SslKeyStore names a PKCS12 file; the one password unlocks both
        // the store and its key.
        if (!keyStoreFile.isEmpty()) {
            char[] password = settings.getProperty("SslKeyStorePassword", "").toCharArray();
            KeyStore tlsKeys = KeyStore.getInstance("PKCS12");
            try (InputStream input = new FileInputStream(keyStoreFile)) {
                tlsKeys.load(input, password);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(tlsKeys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
            int sslPort = Integer.parseInt(settings.getProperty("SslPort", "11101").trim());
            SSLServerSocket sslServer = (SSLServerSocket) tls.getServerSocketFactory().createServerSocket(sslPort, 50, loopback);
            Logger.log(LogLevel.INFO, "TMF20 RD Service listening on https://127.0.0.1:" + sslPort);
            // The accept loop never exits; a failed accept is logged and the loop waits for the
            // next connection.
            new Thread(() -> {
                while (true) {
                    try {
                        new RequestHandler((SSLSocket) sslServer.accept(), true).start();
                    } catch (IOException ex) {
                        Logger.log(LogLevel.ERROR, "TLS accept :: " + ex.getMessage());
                    }
                }
            }).start();
        }

        int port = Integer.parseInt(settings.getProperty("Port", "11100").trim());
        // This loop holds the main thread; only an exception from accept leaves it, which closes
        // the socket and ends main.
        try (ServerSocket server = new ServerSocket(port, 50, loopback)) {
            Logger.log(LogLevel.INFO, "TMF20 RD Service listening on http://127.0.0.1:" + port);
            while (true) {
                new RequestHandler(server.accept()).start();
            }
        }
    }

    /** The host's processor, as /proc/cpuinfo names it. */
    private static String processorId() {
        // Takes the first line starting with "model name" or "Serial"; for example, "model name\t:
        // X" gives "X". Without the file, or without either line, the JVM's os.arch is used.
        try (BufferedReader cpuInfo = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = cpuInfo.readLine()) != null) {
                if (line.startsWith("model name") || line.startsWith("Serial")) {
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (IOException ex) {
            Logger.log(LogLevel.WARNING, "Processor id :: " + ex.getMessage());
        }
        return System.getProperty("os.arch");
    }
}
