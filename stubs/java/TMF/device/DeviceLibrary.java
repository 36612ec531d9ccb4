/*
 * STAND-IN for the TMF20 fingerprint scanner and its device library (a device: not rebuilt here).
 * It reads its settings from Config/config.properties on every call:
 *   ScannerConnected  true while the scanner is plugged in
 *   ScannerSerial     the serial number the scanner reports
 *   FingerFile        the finger on the scanner: a file of ISO 19794-2 FMR bytes; no file, no finger
 * It has no secure element, so an L1 capture (captureExtractSignEncrypt) always fails.
 */
package TMF.device;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

public final class DeviceLibrary {
    public static DeviceLibrary myinstance = new DeviceLibrary();

    private static String setting(String name) {
        Properties settings = new Properties();
        try (InputStream input = new FileInputStream("Config/config.properties")) {
            settings.load(input);
        } catch (IOException ex) {
            return "";
        }
        return settings.getProperty(name, "").trim();
    }

    /** 0 when the scanner is connected. */
    public int tmfIsDeviceConnected() {
        return Boolean.parseBoolean(setting("ScannerConnected")) ? 0 : -1;
    }

    /** The scanner's serial number; empty when it is not connected. */
    public String tmfGetSerialNumber() {
        return tmfIsDeviceConnected() == 0 ? setting("ScannerSerial") : "";
    }

    /** Waits up to timeout ms for a finger; its FMR template, or null when none came. */
    public byte[] tmfCaptureTemplate(int timeout) {
        long end = System.currentTimeMillis() + timeout;
        do {
            File finger = new File(setting("FingerFile"));
            if (tmfIsDeviceConnected() == 0 && finger.isFile()) {
                try {
                    return Files.readAllBytes(finger.toPath());
                } catch (IOException ex) {
                    return null;
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                return null;
            }
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** The L1 capture, done inside the scanner's secure element: this stand-in has none. */
    public int captureExtractSignEncrypt(byte option, byte[] pidOptions, byte[] rdsInfo, byte[] pidData, int[] pidDataLen) {
        pidDataLen[0] = 0;
        return -1;
    }
}
