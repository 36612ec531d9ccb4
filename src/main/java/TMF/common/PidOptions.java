package TMF.common;

/** The PidOptions of a CAPTURE request. */
public final class PidOptions extends CaptureInfo {
    /** the PidOptions XML as the client sent it */
    String xml = "";

    public byte[] toBytes() {
        return xml.getBytes();
    }
}
