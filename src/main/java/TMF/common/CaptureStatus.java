/*
 * Capture outcome codes kept in TMFMain.captureStatus.
 */
package TMF.common;

public final class CaptureStatus {
    public static final int SUCCESS = 0;
    public static final int TIMED_OUT = 1;
}
