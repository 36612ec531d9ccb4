package TMF.common;

import java.text.SimpleDateFormat;
import java.util.Date;

import dallavan.pid.PidBuilder;

/** This RD service, as the DeviceInfo and the management server name it. */
public final class RdsInfo {
    public static final String dpId = "ACME.TMF";
    public static final String rdsId = "ACME.LIN.001";
    public static final String rdsVersion = "1.0.0";
    public static final String mi = "TMF20";
    public static final String deviceModel = "TMF20";
    public static final String osType = System.getProperty("os.name");

    /** the <DeviceInfo> element an answer carries */
    public String deviceInfo;

    public RdsInfo() {
        this(PidBuilder.generateDeviceInfo(timestamp()));
    }

    /** One that carries a DeviceInfo already built, as the L1 capture is handed it. */
    public RdsInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public byte[] toBytes() {
        return deviceInfo.getBytes();
    }

    /** Now, as the Pid ts and the DeviceInfo ts give it. */
    public static String timestamp() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }
}
