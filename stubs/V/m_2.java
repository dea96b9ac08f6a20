// Stand-in for the minified name `V.m_2` of the shrunk build: androidx.core's NotificationCompat.Builder,
// whose fields the app sets by their short names. Each field is handed on to the real builder in a()
// (build); b(flag, on) is the builder's setFlag.
package V;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

public class m_2 extends NotificationCompat.Builder {
    /** mNotification: its icon and flags. */
    public final Notification q = new Notification();
    /** mContentTitle, mContentText */
    public CharSequence e, f;
    /** mContentIntent */
    public PendingIntent g;
    /** mLargeIcon */
    public IconCompat h;
    /** mProgressMax, mProgress, mProgressIndeterminate */
    public int j, k;
    public boolean l;
    /** mVisibility */
    public int n;
    /** mChannelId */
    public String o;

    public m_2(Context context, String channelId) {
        super(context, channelId);
    }

    public void b(int flag, boolean on) {
        q.flags = on ? q.flags | flag : q.flags & ~flag;
    }

    public Notification a() {
        setSmallIcon(q.icon);
        setOnlyAlertOnce((q.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        setAutoCancel((q.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        setOngoing((q.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Fields left unset keep what the builder's own setters gave.
        if (e != null) {
            setContentTitle(e);
        }
        if (f != null) {
            setContentText(f);
        }
        if (g != null) {
            setContentIntent(g);
        }
        if (h != null) {
            setLargeIcon(h.getBitmap());
        }
        setProgress(j, k, l);
        setVisibility(n);
        if (o != null) {
            setChannelId(o);
        }
        return build();
    }
}
