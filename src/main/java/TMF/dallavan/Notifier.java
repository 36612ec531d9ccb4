package TMF.dallavan;

import TMF.common.LogLevel;
import TMF.common.Logger;

/** Shows the service's messages to the user: here, through the log. */
public class Notifier {

    public void showMessage(LogLevel level, String title, String text) {
        Logger.log(level, title + " :: " + text);
    }
}
