package reporting;

import com.google.android.datatransport.Transport;

/**
 * Stand-in for Crashlytics' report queue (Crashlytics is served by no registry here): the
 * transport its reports go out over, which TaskRunnable's default branch flushes.
 */
public class ReportSender {
    public final Transport<?> transport;

    public ReportSender(Transport<?> transport) {
        this.transport = transport;
    }
}
