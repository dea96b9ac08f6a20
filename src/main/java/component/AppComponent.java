/*
 * Builds the app's shared objects lazily. Each field is a Provider that creates its object on the
 * first get, resolving the providers it depends on inside its factory, and returns that same
 * instance afterwards. Several public fields are aliases of one Provider object, so every name
 * yields the same instance. The event manager names give the same PellemexConfig as appConfig, and
 * searchCache gives the same file reader as fileManager.
 */
package component;

import android.content.Context;

import app.heartbeat.AppServices;
import bridge.AudioScreenBridge;
import bridge.AudioServiceBridge;
import bridge.PageListeners;
import config.StorageProvider;
import domain.ConfigHolder;
import javax.inject.Provider;
import managers.MediaManager;
import module.AppModule;
import slm.pellemex.manager.MediaDownloader;
import slm.pellemex.manager.NotificationHelper;
import slm.pellemex.manager.PellemexConfig;
import slm.pellemex.manager.PellemexFileReader;
import slm.pellemex.model.QuranMediaPlayer;
import slm.pellemex.persistance.KeyValueRepositorySharedPreferences;
import slm.pellemex.provider.DataPathProviderImpl;
import slm.pellemex.usecase.DirectDownloadUseCase;
import slm.pellemex.util.FileDecryptor;
import slm.pellemex.util.MediaLabelProvider;
import slm.pellemex.util.PermissionRequester;
import storage.UserPreferences;

/**
 * The application's object graph, built once in QuranApp.onCreate. Every object is created on
 * first use and then shared, so the screen, its fragments and the services see the same
 * preferences, player, bridges and download queue. Callers reach one provider under several
 * names (xxxProvider, xxx, xxx()).
 */
public final class AppComponent {

    /**
     * contextProvider returns the application from appModule, which every factory that takes a
     * Context receives.
     */
    public final Provider<Context> contextProvider;
    public final Provider<KeyValueRepositorySharedPreferences> keyValueRepositoryProvider;
    public final Provider<UserPreferences> userPreferencesProvider;
    public final Provider<UserPreferences> userPreferences;
    private final Provider<FileDecryptor> fileDecryptorProvider;
    public final Provider<PellemexFileReader> fileManagerProvider;
    public final Provider<PellemexFileReader> fileManager;
    public final Provider<PellemexFileReader> searchCache;
    public final Provider<PellemexConfig> appConfigProvider;
    public final Provider<PellemexConfig> appConfig;
    public final Provider<PellemexConfig> eventManagerProvider;
    public final Provider<PellemexConfig> eventManager;
    public final Provider<DataPathProviderImpl> dataPathProviderProvider;
    public final Provider<DataPathProviderImpl> dataPathProvider;
    public final Provider<MediaLabelProvider> mediaUtilProvider;
    public final Provider<MediaLabelProvider> mediaUtil;
    public final Provider<MediaManager> mediaManagerProvider;
    public final Provider<DirectDownloadUseCase> downloadUseCase;
    public final Provider<MediaDownloader> mediaDownloadManagerProvider;
    public final Provider<MediaDownloader> mediaDownloadManager;
    public final Provider<NotificationHelper> notificationManager;
    public final Provider<QuranMediaPlayer> audioPlayerProvider;
    public final Provider<QuranMediaPlayer> audioPlayer;
    public final Provider<AudioScreenBridge> audioScreenBridgeProvider;
    public final Provider<AudioScreenBridge> audioScreenBridge;
    public final Provider<AudioServiceBridge> audioServiceBridgeProvider;
    public final Provider<AudioServiceBridge> audioServiceBridge;
    public final Provider<PageListeners> appObservableProvider;
    public final Provider<PermissionRequester> permissionUtilProvider;
    public final Provider<PermissionRequester> permissionUtil;
    public final Provider<ConfigHolder> imageManagerProvider;

    /**
     * The module gives the application; the other modules hold nothing.
     */
    public AppComponent(AppModule appModule, AppServices... modules) {
        // Factories run only on a get, so the order of these assignments does not matter for
        // dependencies. What matters is that every field is set before the first get.
        contextProvider = single(() -> appModule.application);
        keyValueRepositoryProvider = single(() -> new KeyValueRepositorySharedPreferences(contextProvider.get()));
        userPreferencesProvider = single(() -> new UserPreferences(keyValueRepositoryProvider.get()));
        userPreferences = userPreferencesProvider;
        // The decryptor is private. Outside code reaches it only through fileDecryptor() and
        // fileUtil(), which return the instance itself rather than a provider.
        fileDecryptorProvider = single(() -> new FileDecryptor(contextProvider.get()));
        fileManagerProvider = single(() -> new PellemexFileReader(contextProvider.get(), fileDecryptorProvider.get()));
        fileManager = fileManagerProvider;
        // searchCache is the same PellemexFileReader instance as fileManager.
        searchCache = fileManagerProvider;
        appConfigProvider = single(PellemexConfig::new);
        appConfig = appConfigProvider;
        // The event manager is the same PellemexConfig object as the app config, not a separate
        // one.
        eventManagerProvider = appConfigProvider;
        eventManager = appConfigProvider;
        // The StorageProvider is made inside the factory, so it is created once, together with the
        // single DataPathProviderImpl.
        dataPathProviderProvider = single(() -> new DataPathProviderImpl(contextProvider.get(), appConfigProvider.get(),
                userPreferencesProvider.get(), new StorageProvider()));
        dataPathProvider = dataPathProviderProvider;
        mediaUtilProvider = single(() -> new MediaLabelProvider(contextProvider.get()));
        mediaUtil = mediaUtilProvider;
        mediaManagerProvider = single(() -> new MediaManager(mediaUtilProvider.get(), dataPathProviderProvider.get()));
        downloadUseCase = single(DirectDownloadUseCase::new);
        // Getting the downloader first creates any of the context, preferences, label provider and
        // download use case that do not exist yet, since it is built from them.
        mediaDownloadManagerProvider = single(() -> new MediaDownloader(contextProvider.get(), userPreferencesProvider.get(),
                mediaUtilProvider.get(), downloadUseCase.get()));
        mediaDownloadManager = mediaDownloadManagerProvider;
        notificationManager = single(() -> new NotificationHelper(contextProvider.get()));
        audioPlayerProvider = single(QuranMediaPlayer::new);
        audioPlayer = audioPlayerProvider;
        audioScreenBridgeProvider = single(AudioScreenBridge::new);
        audioScreenBridge = audioScreenBridgeProvider;
        audioServiceBridgeProvider = single(AudioServiceBridge::new);
        audioServiceBridge = audioServiceBridgeProvider;
        appObservableProvider = single(PageListeners::new);
        permissionUtilProvider = single(PermissionRequester::new);
        permissionUtil = permissionUtilProvider;
        imageManagerProvider = single(ConfigHolder::new);
    }

    /**
     * These accessor methods return the same Provider objects as the fields of the same name, so
     * either route yields one instance.
     */
    public Provider<UserPreferences> userPreferences() {
        return userPreferencesProvider;
    }

    public Provider<PellemexConfig> appConfig() {
        return appConfigProvider;
    }

    public Provider<DataPathProviderImpl> dataPathProvider() {
        return dataPathProviderProvider;
    }

    public Provider<MediaLabelProvider> mediaUtil() {
        return mediaUtilProvider;
    }

    public Provider<MediaManager> mediaManager() {
        return mediaManagerProvider;
    }

    /**
     * fileDecryptor() and fileUtil() are two names for the same instance, and the first call of
     * either creates it.
     */
    public FileDecryptor fileDecryptor() {
        return fileDecryptorProvider.get();
    }

    public FileDecryptor fileUtil() {
        return fileDecryptorProvider.get();
    }

    /**
     * Creates the object on the first get and returns that one instance from then on.
     */
    private static <T> Provider<T> single(Provider<T> factory) {
        // Each call to single makes its own holder, so only fields assigned the same Provider
        // share an instance.
        return new Provider<T>() {
            private T instance;

            @Override
            public synchronized T get() {
                // null marks "not yet created", so a factory that returns null runs again on the
                // next get.
                if (instance == null) {
                    instance = factory.get();
                }
                return instance;
            }
        };
    }
}
