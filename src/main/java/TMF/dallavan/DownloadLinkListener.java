/*
 * Acts only on ACTIVATED hyperlink events and ignores the others. The link's description is parsed
 * as a URI and handed to the desktop browser. A malformed URI, or a desktop that cannot browse, is
 * reported as an INFO notification through the ManagementServer rather than thrown.
 */
package TMF.dallavan;

import java.awt.Desktop;
import java.net.URI;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import TMF.common.LogLevel;

/** Opens the download link of the RDS upgrade dialog in the browser. */
final class DownloadLinkListener implements HyperlinkListener {
    private final ManagementServer server;

    DownloadLinkListener(ManagementServer server) {
        this.server = server;
    }

    @Override
    public void hyperlinkUpdate(HyperlinkEvent event) {
        if (event.getEventType() != HyperlinkEvent.EventType.ACTIVATED) {
            return;
        }
        try {
            Desktop.getDesktop().browse(new URI(event.getDescription()));
        } catch (Exception ex) {
            server.showNotification(LogLevel.INFO, "TMF20 Management Client",
                    "Cannot open " + event.getDescription() + " :: " + ex.getMessage());
        }
    }
}
