package TMF.common;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.util.Collections;

import TMF.SecureLib.SSLLib;
import TMF.dallavan.TMFMain;

/**
 * The device's keys and certificates, one entry a file under Config/store:
 * 0 the device certificate (Base64), 1 the device private key (Base64 PKCS#8),
 * 11, 12, 13 the UIDAI encryption certificates of env P, PP, S (Base64),
 * 15 the certificate info "deviceCode,validFrom,validUpTo" (dates yyyy-MM-dd HH:mm:ss).
 */
public final class CertificateStore {
    private static final File STORE = new File("Config", "store");

    /** The entry; empty when it is absent. */
    public static byte[] read(byte index) {
        try {
            return Files.readAllBytes(new File(STORE, String.valueOf(index)).toPath());
        } catch (IOException ex) {
            return new byte[0];
        }
    }

    public static void write(byte index, byte[] value) throws IOException {
        STORE.mkdirs();
        Files.write(new File(STORE, String.valueOf(index)).toPath(), value);
    }

    /** Removes every entry; the number removed. */
    public static int clean() {
        int removed = 0;
        File[] entries = STORE.listFiles();
        if (entries != null) {
            for (File entry : entries) {
                if (entry.delete()) {
                    removed++;
                }
            }
        }
        return removed;
    }

    public static String getMachineId() {
        try {
            return new String(Files.readAllBytes(new File("/etc/machine-id").toPath())).trim();
        } catch (IOException ex) {
            try {
                return InetAddress.getLocalHost().getHostName();
            } catch (IOException ex1) {
                return "";
            }
        }
    }

    /** The hardware address of the first network interface that has one, as XX-XX-XX-XX-XX-XX. */
    public static String getMacId() {
        try {
            for (NetworkInterface nic : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nic.getHardwareAddress();
                if (mac != null && mac.length > 0 && !nic.isLoopback()) {
                    StringBuilder id = new StringBuilder();
                    for (byte b : mac) {
                        id.append(id.length() == 0 ? "" : "-").append(String.format("%02X", b));
                    }
                    return id.toString();
                }
            }
        } catch (IOException ex) {
            Logger.log(LogLevel.ERROR, "MAC id :: " + ex.getMessage());
        }
        return "";
    }

    /** True when the store holds the device key of the device certificate. */
    public boolean isValid() {
        try {
            SSLLib.deviceKey();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public void log(LogLevel level, String title, String text) {
        TMFMain.notifier.showMessage(level, title, text);
    }
}
