/*
 * Device code and scanner serial that CryptoUtil fills at startup.
 */
package TMF.common;

public final class DeviceProfile {
    public String dc = "";
    public String serial = "";
}
