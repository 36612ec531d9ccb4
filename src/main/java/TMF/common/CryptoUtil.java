package TMF.common;

import java.security.MessageDigest;
import java.util.Base64;
import java.util.UUID;

import TMF.device.DeviceLibrary;

public final class CryptoUtil {
    /** the UIDAI encryption certificate (DER) of the env of the current request */
    public static byte[] certificate = new byte[0];

    public static String toBase64(byte[] data) {
        return data == null ? "" : Base64.getEncoder().encodeToString(data);
    }

    /** SHA-256 of the data; null when it cannot be computed. */
    public static byte[] hashBytes(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception ex) {
            Logger.log(LogLevel.ERROR, "SHA-256 :: " + ex.getMessage());
            return null;
        }
    }

    /** The device code: a UUID of the scanner's serial number; empty without a scanner. */
    public static void fillProfile(DeviceProfile profile) {
        String serial = DeviceLibrary.myinstance.tmfGetSerialNumber();
        profile.dc = serial.isEmpty() ? "" : UUID.nameUUIDFromBytes(("TMF20:" + serial).getBytes()).toString();
    }

    public void fillSerial(DeviceProfile profile) {
        profile.serial = DeviceLibrary.myinstance.tmfGetSerialNumber();
    }

    public static boolean isValidDeviceCode(String dc) {
        return dc != null && dc.matches("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}");
    }
}
