/*
 * A device's state: NOTREADY, READY or USED.
 */
package TMF.dallavan;

public enum DeviceStatus {
    NOTREADY, READY, USED
}
