package storage;

import java.util.ArrayList;
import java.util.List;

import app.media.serializer.BaseMediaSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import repository.KeyValueRepository;
import slm.pellemex.core.model.Favorite;
import slm.pellemex.core.model.FavoriteSerializer;
import slm.pellemex.core.model.Language;
import slm.pellemex.core.model.Recent;
import slm.pellemex.core.model.RecentSerializer;
import slm.pellemex.core.util.JsonHolder;

/**
 * The reader's settings and lists, kept in one KeyValueRepository. Favorites and recent pages are
 * stored as JSON lists.
 */
public final class UserPreferences {

    /**
     * Night mode is not stored: it lasts while the process runs, and the reader's menu flips it.
     */
    public static boolean nightMode;

    public final KeyValueRepository store;

    public UserPreferences(KeyValueRepository store) {
        this.store = store;
    }

    /**
     * The store, under the name the page view reads it by.
     */
    public KeyValueRepository getStorage() {
        return store;
    }

    public void save(Object value, String key) {
        store.put(value, key);
    }

    public void updateSound(String soundDir, String keySound) {
        store.put(soundDir, keySound);
    }

    /**
     * The language code of the settings' language list; Arabic until another is chosen.
     */
    public String getLanguage() {
        return store.get(Language.ARABIC.getKey(), "KEY_APP_LANGUAGE");
    }

    public int getCurrentPage() {
        return store.get(1, "KEY_CURRENT_PAGE");
    }

    /**
     * The line last selected on a page, 0 when none.
     */
    public int getCurrentLine() {
        return store.get(0, "lastLineSelected");
    }

    /** The current line, under the names the reader uses for a recent page's line and the line it reopens on. */
    public int getRecentKey() {
        return getCurrentLine();
    }

    public int getSavedPosition() {
        return getCurrentLine();
    }

    public boolean loadTheme() {
        return nightMode;
    }

    public List<Favorite> getFavorites() {
        return decodeList(FavoriteSerializer.INSTANCE, "KEY_FAVORITES");
    }

    public void setFavorites(List<Favorite> favorites) {
        encodeList(FavoriteSerializer.INSTANCE, favorites, "KEY_FAVORITES");
    }

    /**
     * A new list on each call, in the stored order.
     */
    public List<Recent> getRecentPages() {
        return decodeList(RecentSerializer.INSTANCE, "KEY_RECENT_PAGES");
    }

    public void setRecentPages(List<Recent> recents) {
        encodeList(RecentSerializer.INSTANCE, recents, "KEY_RECENT_PAGES");
    }

    /**
     * The media that the download screen handed to DownloadService, null when none is stored or
     * its type is unknown.
     */
    public Object getSelectedMedia() {
        String json = store.get("", "EXTRA_MEDIA_KOTLIN");
        if (json.isEmpty()) {
            return null;
        }
        return JsonHolder.getJson().decodeFromString(BaseMediaSerializer.INSTANCE, json);
    }

    public Object downloadMedia() {
        return getSelectedMedia();
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> decodeList(kotlinx.serialization.KSerializer<?> serializer, String key) {
        String json = store.get("", key);
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        Json codec = JsonHolder.getJson();
        return new ArrayList<>((List<T>) codec.decodeFromString(BuiltinSerializersKt.ListSerializer(serializer), json));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void encodeList(kotlinx.serialization.KSerializer serializer, List<?> list, String key) {
        store.put(JsonHolder.getJson().encodeToString(BuiltinSerializersKt.ListSerializer(serializer), list), key);
    }
}
