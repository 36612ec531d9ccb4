package TMF.common;

/** The scanner this service serves, as the management server and the PidData know it. */
public final class DeviceInfo {
    public String deviceCode = "";
    public String serialNumber = "";
    /** the <DeviceInfo> element a PidData carries */
    public String respInfo = "";
}
