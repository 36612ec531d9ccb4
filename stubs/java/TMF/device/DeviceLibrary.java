/*
 * STAND-IN for the TMF20 fingerprint scanner and its device library (a device: not rebuilt here).
 * It reads its settings from Config/config.properties on every call:
 *   ScannerConnected  true while the scanner is plugged in
 *   ScannerSerial     the serial number the scanner reports
 *   FingerFile        the finger on the scanner: a file of ISO 19794-2 FMR bytes; no file, no finger
 * It has no secure element: an L1 capture (captureExtractSignEncrypt) runs the service's own
 * capture steps (ServiceHandler.capture) in its place.
 */
package TMF.device;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

import TMF.common.CaptureStatus;
import TMF.common.PidOptions;
import TMF.common.PidOptionsParser;
import TMF.common.RdsInfo;
import TMF.dallavan.TMFMain;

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

    /**
     * The L1 capture: the scanner captures, extracts, signs and encrypts, and hands back the whole
     * PidData; non-zero when the options cannot be read or no finger came within the timeout.
     */
    public int captureExtractSignEncrypt(byte option, byte[] pidOptions, byte[] rdsInfo, byte[] pidData, int[] pidDataLen) {
        pidDataLen[0] = 0;
        PidOptions options = new PidOptions();
        RdsInfo info = new RdsInfo(new String(rdsInfo).trim());
        if (PidOptionsParser.parse(new String(pidOptions), options, info) != 0) {
            return -1;
        }
        byte[] answer = TMFMain.service.capture(0, options, info).getBytes();
        if (TMFMain.captureStatus != CaptureStatus.SUCCESS) {
            return -2;
        }
        System.arraycopy(answer, 0, pidData, 0, answer.length);
        pidDataLen[0] = answer.length;
        return 0;
    }
}
