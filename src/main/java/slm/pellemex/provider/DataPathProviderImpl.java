/*
 * Resolves the directory that holds app data from a pair of storage locations, built lazily on
 * first use. The first location is the default; the second is chosen when the stored flag
 * KEY_IS_EXTERNAL_STORAGE is true, falling back to the first if the second is null. Either way the
 * result appends "/quran_data/" to the chosen path and keeps its permission flag, e.g. "/x"
 * becomes "/x/quran_data/".
 */
package slm.pellemex.provider;

import android.content.Context;

import config.StorageProvider;

import contract.Config;

import storage.UserPreferences;

import kotlin.Lazy;
import kotlin.Pair;

import paths.DataPathProvider;

import slm.pellemex.core.model.Storage;
import slm.pellemex.persistance.PersistenceStore;

public final class DataPathProviderImpl implements DataPathProvider {
    public final Context context;
    public final Config appConfig;
    public final UserPreferences preferences;
    public final StorageProvider storageProvider;
    /**
     * Computed once on first access and reused by every later resolveDataPaths call.
     */
    public final Lazy<Pair<? extends Storage, ? extends Storage>> storagePaths;

    public DataPathProviderImpl(final Context context, final Config appConfig, final UserPreferences preferences, final StorageProvider storageProvider) {
        this.context = context;
        this.appConfig = appConfig;
        this.preferences = preferences;
        this.storageProvider = storageProvider;
        this.storagePaths = kotlin.LazyKt.lazy(new StoragePathsFunction(this));
    }

    @Override
    public final Storage resolveDataPaths() {
        // A missing key reads as false, so the first storage is used until the flag is set.
        if ((Boolean) ((PersistenceStore)this.preferences.store).get(Boolean.FALSE, "KEY_IS_EXTERNAL_STORAGE")) {
            final Storage storage = this.storagePaths.getValue().getSecond();
            Storage storage2 = storage;
            if (storage == null) {
                storage2 = this.storagePaths.getValue().getFirst();
            }
            return new Storage(storage2.path + "/quran_data/", storage2.requirePermission);
        }
        final Storage storage3 = this.storagePaths.getValue().getFirst();
        return new Storage(storage3.path + "/quran_data/", storage3.requirePermission);
    }
}
