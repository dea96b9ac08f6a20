/*
 * One BroadcastReceiver class serves several unrelated owners: the type given at construction
 * picks a branch in onReceive, and target is cast to the object that branch expects. Type 0
 * reapplies day/night for a ReceiverRegistration, 1 checks measurement trigger broadcasts, 2 hands
 * the intent straight to its target, 3 turns airplane-mode and connectivity broadcasts into
 * handler messages, and every other value drives a MediaDownloadFragment's download state. A
 * target of the wrong class for its branch fails with a ClassCastException on the first broadcast.
 */
package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.internal.measurement.y4;

import media.MediaUtil;
import app.core.LibraryInternals;
import app.media.serializer.BaseMediaSerializer;
import app.pellemex.layout.ReciteControlViews;
import logging.AppLog;
import measurement.MeasurementFlags;
import measurement.MeasurementLogger;
import measurement.MeasurementScheduler;
import measurement.MeasurementService;
import measurement.MeasurementTask;
import storage.UserPreferences;
import slm.pellemex.core.model.media.BaseMedia;
import slm.pellemex.fragment.MediaDownloadFragment;
import slm.pellemex.util.ExtensionsKt;
import slm.pellemex.util.MediaLabelProvider;

public final class AppEventReceiver extends BroadcastReceiver {

    public final int type;
    public final Object target;

    public AppEventReceiver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Same as the other constructor with its arguments in swapped order; both set the same two
     * fields.
     */
    public AppEventReceiver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    ReceiverRegistration registration = (ReceiverRegistration) target;
                    int kind = registration.getReceiverType();
                    AppCompatDelegate delegate = registration.owner;
                    // Both receiver kinds end in applyDayNight, so the kind only matters in
                    // ReceiverRegistration, where it picks which broadcast actions are registered.
                    switch (kind) {
                        case 0:
                            {
                                delegate.applyDayNight();
                                break;
                            }
                        default:
                            {
                                delegate.applyDayNight();
                                break;
                            }
                    }
                    return;
                }
            case 1:
                // A null intent, a null action and an unrecognised action are each logged as a
                // warning and otherwise ignored.
                if (intent == null) {
                    MeasurementLogger logger = ((MeasurementService) target).logger;
                    // Each component is passed to checkInitialized just before it is used, here
                    // and in the branches below.
                    MeasurementService.checkInitialized(logger);
                    logger.warning.log("App receiver called with null intent");
                } else {
                    String action = intent.getAction();
                    if (action == null) {
                        MeasurementLogger logger = ((MeasurementService) target).logger;
                        MeasurementService.checkInitialized(logger);
                        logger.warning.log("App receiver called with null action");
                    } else if (!action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                        MeasurementLogger logger = ((MeasurementService) target).logger;
                        MeasurementService.checkInitialized(logger);
                        logger.warning.log("App receiver called with unknown action");
                    } else {
                        MeasurementService service = (MeasurementService) target;
                        y4.a();
                        // Even for the expected action, nothing is scheduled unless the
                        // trigger-notifications flag is enabled in the service config.
                        if (service.config.isEnabled(null, MeasurementFlags.TRIGGER_NOTIFICATIONS)) {
                            MeasurementLogger logger = service.logger;
                            MeasurementService.checkInitialized(logger);
                            logger.verbose.log("App receiver notified triggers are available");
                            MeasurementScheduler scheduler = service.scheduler;
                            MeasurementService.checkInitialized(scheduler);
                            // The follow-up work runs later on the scheduler as a MeasurementTask
                            // of type 1, not inside the broadcast callback.
                            scheduler.post(new MeasurementTask(1, service));
                        }
                    }
                }
                return;
            case 2:
                ((com.google.android.play.core.assetpacks.l_2) target).a(intent);
                return;
            case 3:
                if (intent != null) {
                    String action = intent.getAction();
                    // A null or unknown action matches neither branch, since equals is called on
                    // the constant string and so cannot throw.
                    if ("android.intent.action.AIRPLANE_MODE".equals(action)) {
                        // Without the state extra the broadcast is dropped rather than read as
                        // false.
                        if (intent.hasExtra("state")) {
                            // Message 10 carries the mode in arg1: 1 when the state extra is true,
                            // 0 when it is false.
                            int airplaneMode = intent.getBooleanExtra("state", false) ? 1 : 0;
                            // The handler is read by name using the target's runtime class, so
                            // that class must expose a field called handler.
                            Handler handler = (Handler) LibraryInternals.field(target, target.getClass(), "handler");
                            handler.sendMessage(handler.obtainMessage(10, airplaneMode, 0));
                        }
                    } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                        // The active network is null when there is no default network; it is sent
                        // as the message object of message 9 either way.
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        Handler handler = (Handler) LibraryInternals.field(target, target.getClass(), "handler");
                        handler.sendMessage(handler.obtainMessage(9, activeNetworkInfo));
                    }
                }
                return;
            default:
                {
                    // A null context or intent throws here, before the fragment is touched.
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(intent, "intent");
                    MediaDownloadFragment fragment = (MediaDownloadFragment) target;
                    // Broadcasts that arrive while the fragment is not attached are dropped, since
                    // the handlers below use its resources and views.
                    if (fragment.isAttached()) {
                        String action = intent.getAction();
                        String tag = fragment.TAG;
                        Intrinsics.checkNotNullExpressionValue(tag, "access$getTAG$p$s1164921624(...)");
                        AppLog.debug("onReceive, action: " + action, tag);
                        // A null or empty action is logged above and then ignored.
                        if (action != null && action.length() != 0) {
                            // A missing EXTRA_PROGRESS reads as 0.
                            float floatExtra = intent.getFloatExtra("EXTRA_PROGRESS", 0.0F);
                            switch (action) {
                                case "ACTION_END":
                                    {
                                        String stringExtra = intent.getStringExtra("CANCEL_REASON");
                                        Intrinsics.checkNotNullExpressionValue(tag, "access$getTAG$p$s1164921624(...)");
                                        AppLog.debug("ACTION_END, progress: " + floatExtra + ", cancelReason: "
                                                + stringExtra, tag);
                                        // Only the CANCEL_FOR_END reason stops the download here
                                        // and shows a toast. Other end reasons are logged and
                                        // dropped.
                                        // The end of all files (100, no reason) closes the panel.
                                        if (Intrinsics.areEqual(stringExtra, "CANCEL_FOR_END")) {
                                            fragment.onDownloadStopped("ACTION_END, cancelReason: " + stringExtra);
                                            Context fragmentContext = fragment.getContext();
                                            String message = fragment.getString(2131886109);
                                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                            ExtensionsKt.showShortToast(fragmentContext, message);
                                        } else if (floatExtra == 100.0F && "".equals(stringExtra)) {
                                            fragment.onDownloadStopped("ACTION_END");
                                        }
                                        break;
                                    }
                                case "ACTION_PROGRESS":
                                    // The selected media is loaded and the title set only on the
                                    // first progress broadcast; later ones skip this while
                                    // currentMedia stays set and just update the progress.
                                    if (fragment.currentMedia == null) {
                                        UserPreferences preferences = fragment.getPreferences();
                                        BaseMediaSerializer serializer = BaseMediaSerializer.INSTANCE;
                                        BaseMedia media = (BaseMedia) preferences.getSelectedMedia();
                                        fragment.currentMedia = media;
                                        ReciteControlViews binding = fragment.binding;
                                        if (binding == null) {
                                            // These uninitialized-property checks throw, so a
                                            // progress broadcast that arrives before binding and
                                            // mediaUtil are assigned ends in an exception rather
                                            // than being skipped.
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        MediaUtil mediaUtil = fragment.mediaUtil;
                                        if (mediaUtil == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mediaUtil");
                                            throw null;
                                        }
                                        // A null selected media throws here, after currentMedia
                                        // has already been assigned that null.
                                        Intrinsics.checkNotNull(media);
                                        Object[] formatArgs = {((MediaLabelProvider) mediaUtil).getLabel(media)};
                                        // The media label fills the single format argument of the
                                        // title string.
                                        String string = fragment.requireResources().getString(2131886169, formatArgs);
                                        binding.titleText.setText(string);
                                    }
                                    MediaDownloadFragment.updateProgress(fragment, floatExtra);
                                    break;
                                case "ACTION_FAIL":
                                    {
                                        fragment.onDownloadStopped("ACTION_FAIL");
                                        // Every failure stops the download, but only fail reason 4
                                        // also shows a toast. That toast uses the receiver's
                                        // context, not the fragment's.
                                        // The reason comes in EXTRA_PROGRESS.
                                        if (floatExtra != 4.0F) {
                                            break;
                                        }
                                        String message = fragment.getString(2131886319);
                                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                        ExtensionsKt.showShortToast(context, message);
                                        break;
                                    }
                                case "ACTION_START":
                                    MediaDownloadFragment.onDownloadStarted(fragment);
                                    break;
                                // Any other action is ignored.
                                default:
                                    break;
                            }
                        }
                    }
                    return;
                }
        }
    }
}
