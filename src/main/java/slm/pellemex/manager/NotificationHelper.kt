/*
 * Builds and shows a service's notifications on two channels, "Media" and "Download". Creating the
 * helper registers both channels at low importance. Each builder is made on first access to its
 * value and then reused, so settings such as setOngoing persist between calls. updateNotification
 * moves the service into or out of the foreground with the media notification, and the companion's
 * cancelDownloadNotification takes any service out of the foreground without needing an instance.
 */
package slm.pellemex.manager

import android.app.NotificationChannel
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.CrashlyticsLogger
import slm.pellemex.activity.MainActivity
import slm.pellemex.fragment.MediaDownloadFragment
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class NotificationHelper(val context: Context) {
    companion object {
        @JvmStatic
        fun cancelDownloadNotification(service: Service) {
            // The breadcrumb is written only when a Crashlytics logger is set.
            if (CrashlyticsLogger.logger != null) {
                FirebaseCrashlytics.getInstance().log("cancelDownloadNotification ")
            }
            // Passing true also removes the notification that was shown in the foreground.
            service.stopForeground(true)
        }
    }

    @JvmField
    val mediaNotification: Lazy<NotificationCompat.Builder> = lazy {
        val builder = NotificationCompat.Builder(context, "Media")
        builder.setOnlyAlertOnce(true)
        // the same drawable serves as small and large icon
        builder.setSmallIcon(2131230969)
        val bitmap = BitmapFactory.decodeResource(context.resources, 2131230969)
        bitmap?.let {
            // before API 27 the large icon is scaled down to the notification's maximum size
            val rescaled = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                val width = context.resources.getDimensionPixelSize(2131165282)
                val height = context.resources.getDimensionPixelSize(2131165281)
                if (bitmap.width > width || bitmap.height > height) {
                    // The smaller ratio keeps the aspect ratio while fitting both limits; with a
                    // 64x64 limit, a 128x96 bitmap gives ratios 0.5 and 0.667 and becomes 64x48.
                    // max(1, …) avoids dividing by zero.
                    val widthPercentage = width / max(1, bitmap.width).toDouble()
                    val heightPercentage = height / max(1, bitmap.height).toDouble()
                    val scaleRatio = min(widthPercentage, heightPercentage)
                    Bitmap.createScaledBitmap(bitmap, ceil(bitmap.width * scaleRatio).toInt(), ceil(bitmap.height * scaleRatio).toInt(), true)
                } else {
                    bitmap
                }
            } else {
                bitmap
            }
            builder.setLargeIcon(rescaled)
        }
        builder.setAutoCancel(false)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder
    }
    @JvmField
    val downloadNotification: Lazy<NotificationCompat.Builder> = lazy {
        val builder = NotificationCompat.Builder(context, "Download")
        builder.setOnlyAlertOnce(true)
        builder.setSmallIcon(android.R.drawable.stat_sys_download)
        builder.setChannelId("Download")
        val downloadIntent = Intent(context, MainActivity::class.java)
        downloadIntent.putExtra("EXTRA_FRAGMENT", MediaDownloadFragment::class.java)
        downloadIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // CANCEL_CURRENT replaces any earlier PendingIntent with the same request code, so the
        // latest extras are used.
        builder.setContentIntent(PendingIntent.getActivity(context, 2108157, downloadIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE))
        builder
    }

    init {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        val mediaImportance = android.app.NotificationManager.IMPORTANCE_LOW
        val mediaChannel = NotificationChannel("Media", "Media", mediaImportance)
        val downloadImportance = android.app.NotificationManager.IMPORTANCE_LOW
        val downloadChannel = NotificationChannel("Download", "Download", downloadImportance)
        manager.createNotificationChannel(mediaChannel)
        manager.createNotificationChannel(downloadChannel)
    }

    /**
     * The fixed id makes each startForeground call update one notification rather than add
     * another; hiding stops the foreground state and removes the notification.
     */
    fun updateNotification(service: Service, visible: Boolean) {
        if (visible) {
            mediaNotification.value.setOngoing(visible)
            service.startForeground(4564531, mediaNotification.value.build())
        } else {
            service.stopForeground(true)
        }
    }
}
