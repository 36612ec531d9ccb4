package TMF.common;

/** What a capture is asked for, and the values PidBuilder puts into the PidData. */
public class CaptureInfo {
    /** "FMR" or "FIR" (fType 0 or 1), or the fType as given */
    public byte[] type = "FMR".getBytes();
    /** "XML" or "Protobuf" (format 0 or 1) */
    public byte[] format = "XML".getBytes();
    public int fCount = 1;
    public int pCount = 0;
    /** the timeout, in milliseconds */
    public int captureTime = 10000;
    /** the env: "P", "PP" or "S"; "UNKNOWN" for any other */
    public byte[] env = "P".getBytes();
    /** the Pid ts */
    public byte[] ts = new byte[0];
    /** the expiry date of the UIDAI certificate that encrypts the session key */
    public byte[] ci = new byte[0];
    public byte[] bioType = new byte[0];
    public byte[] wadh = new byte[0];
    public byte[] pidVer = "2.0".getBytes();
}
