/*
 * Maps RD error codes, written as decimal strings, to their texts in a fixed table that is filled
 * once when the class loads.
 */
package TMF.common;

import java.util.HashMap;
import java.util.Map;

/** The RD error codes this service gives, and their texts. */
public final class ErrorInfo {
    private static final Map<String, String> TEXTS = new HashMap<String, String>();

    static {
        TEXTS.put("0", "Capture Success");
        TEXTS.put("100", "Invalid PidOptions input");
        TEXTS.put("110", "Invalid value for fType");
        TEXTS.put("120", "Invalid value for fCount");
        TEXTS.put("150", "Invalid value for format");
        TEXTS.put("160", "Invalid value for timeout");
        TEXTS.put("170", "Invalid value for env");
        TEXTS.put("700", "Capture timed out");
        TEXTS.put("730", "Capture Failed");
        TEXTS.put("999", "Internal error");
    }

    /**
     * A code outside the table, including null, gives an empty text rather than null.
     */
    public static String describe(String code) {
        String text = TEXTS.get(code);
        return text == null ? "" : text;
    }
}
