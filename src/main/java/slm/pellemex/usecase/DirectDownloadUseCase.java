/*
 * Downloads files for DownloadRequests, so that each request is fetched once while any number of
 * listeners wait on it. enqueueRequest is the entry point. If the target file already exists, the
 * new listener is notified on the main thread. If the request is already pending, the listener
 * joins its list. Otherwise a new list is stored and a DownloadTask is started for it. download
 * streams the URL into tempFilePath, posting progress to the main thread for each chunk, and moves
 * the file to filePath only while the request is still in pendingListeners. getPendingListeners
 * holds the instance lock only while returning the shared map.
 */
package slm.pellemex.usecase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import download.DownloadListener;
import download.DownloadRequest;
import download.DownloadUseCaseProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import logging.AppLog;
import logging.CrashlyticsLogger;

import slm.pellemex.util.ExtensionsKt;

/**
 * Queues download requests, streams each file to disk and keeps the listeners of every request.
 **/
public final class DirectDownloadUseCase implements DownloadUseCaseProvider {
    /**
     * A request present as a key has a download in flight, and its list holds every listener to
     * notify. Insertion order is kept, as seen in the requestList log.
     */
    public final LinkedHashMap<DownloadRequest, List<DownloadListener>> pendingListeners;

    public DirectDownloadUseCase() {
        this.pendingListeners = new LinkedHashMap();
    }

    /** The download of downloadRequest, on the caller's thread (DownloadTask). */
    public final void download(DownloadRequest downloadRequest) throws IOException {
        download(this, downloadRequest);
    }

    public static final void download(DirectDownloadUseCase directDownloadUseCase, DownloadRequest downloadRequest) throws IOException {
        directDownloadUseCase.getClass();
        String msg = "downloading request " + downloadRequest;
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (CrashlyticsLogger.logger != null) {
            FirebaseCrashlytics.getInstance().log(msg);
        }
        URL url = new URL(downloadRequest.url);
        URLConnection urlConnection = url.openConnection();
        Intrinsics.checkNotNullExpressionValue(urlConnection, "openConnection(...)");
        urlConnection.setRequestProperty("Content-length", "0");
        urlConnection.connect();
        // URLConnection reports -1 when the server gives no length; the value is passed on
        // unchanged to the progress notifier.
        int contentLength = urlConnection.getContentLength();
        InputStream stream = new BufferedInputStream(url.openStream(), 8192);

        // Creates the final file's directories before any bytes are written.
        new File(downloadRequest.filePath).getParentFile().mkdirs();
        // written to a temporary file first, then moved to its final path
        OutputStream outputStream = new FileOutputStream(downloadRequest.tempFilePath);
        // Both streams are closed on every path, a failed read or write included.
        try {
            byte[] dataBuffer = new byte[1024];
            // If the request has already left pendingListeners, nothing is read and the temporary
            // file stays empty.
            if (directDownloadUseCase.getPendingListeners().get(downloadRequest) != null) {
                long total = 0;
                while (true) {
                    int dataRead = stream.read(dataBuffer);
                    if (dataRead == -1) {
                        break;
                    }
                    // A long running total, e.g. three full reads give 1024, 2048 and then 3072
                    // bytes.
                    total += dataRead;

                    // Progress is posted to the main thread before each chunk is written, once for
                    // each read.
                    ExtensionsKt.runOnMainThread(new ProgressNotifier(directDownloadUseCase, downloadRequest, total, contentLength));
                    outputStream.write(dataBuffer, 0, dataRead);
                }
            }
            // Only a request still waited on takes the final path; a cancelled one leaves none there.
            if (directDownloadUseCase.getPendingListeners().get(downloadRequest) != null)
            new File(downloadRequest.tempFilePath).renameTo(new File(downloadRequest.filePath));
            outputStream.flush();
        } finally {
            outputStream.close();
            stream.close();
        }
    }

    @Override
    public final synchronized LinkedHashMap getPendingListeners() {
        return this.pendingListeners;
    }

    /**
     * Ensures listener hears about downloadRequest, starting at most one download per pending
     * request.
     */
    public final void enqueueRequest(final DownloadRequest downloadRequest, final DownloadListener downloadListener) {
        // A file already at filePath is never downloaded again.
        if (!new File(downloadRequest.filePath).exists()) {
            if (((List) this.getPendingListeners().get(downloadRequest)) != null) {
                List list = (List) this.getPendingListeners().get(downloadRequest);
                Unit added;
                if (list != null) {
                    Map map = this.getPendingListeners();
                    Collection otherCollection = (Collection) list;
                    // Builds a new list with the listener appended and swaps it into the map,
                    // instead of changing the list already stored.
                    ArrayList arrayList = new ArrayList(otherCollection.size() + 1);
                    arrayList.addAll(otherCollection);
                    arrayList.add(downloadListener);
                    map.put(downloadRequest, arrayList);
                    added = Unit.INSTANCE;
                } else {
                    added = null;
                }
                // An existing entry always ends here, so no second download starts for the same
                // request.
                if (added != null) {
                    return;
                }
            }
            AppLog.debug("enqueuing request " + downloadRequest, "DirectDownloadUseCase");

            // First listener for this request. The download itself is started by
            // DownloadTask below.
            this.getPendingListeners().put(downloadRequest, CollectionsKt.mutableListOf(downloadListener));
            // Collects the URLs of all pending requests, only for the debug log below.
            LinkedHashMap linkedHashMap = this.pendingListeners;
            ArrayList arrayList2 = new ArrayList(linkedHashMap.size());
            for (final Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                arrayList2.add(((DownloadRequest) entry.getKey()).url);
            }
            AppLog.debug("requestList: " + arrayList2, "DirectDownloadUseCase");

            new DownloadTask(this, downloadRequest).start();
        } else {
            // The file is already present, so this listener is notified on the main thread without
            // any network access.
            ExtensionsKt.runOnMainThread(new CompletedListenersNotifier(this, downloadRequest, downloadListener));
        }
    }
}
