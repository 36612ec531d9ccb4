/*
 * Writes each message to standard output, prefixed with the local time to the millisecond and the
 * level.
 */
package TMF.common;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class Logger {

    public static void log(LogLevel level, String message) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
        System.out.println(time + " [" + level + "] " + message);
    }
}
