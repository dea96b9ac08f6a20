/*
 * Converts BaseMedia values to and from a map of numbered string entries. Encoding writes five
 * entries through one shared map serializer. Decoding rebuilds the Storage and picks the concrete
 * media class from the MediaType found by its parent string. MediaType's ordinal order must match
 * the branches in decoding.
 */
package app.media.serializer;

import codec.ValueDecoder;
import codec.ValueEncoder;

import app.heartbeat.AppServices;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.b_2;
import kotlinx.serialization.descriptors.h_2;
import kotlinx.serialization.internal.C_2;
import kotlinx.serialization.internal.E_2;
import kotlinx.serialization.internal.T_2;
import kotlinx.serialization.internal.Z_2;

import slm.pellemex.core.model.Storage;
import slm.pellemex.core.model.media.BaseMedia;
import slm.pellemex.core.model.media.ImageMedia;
import slm.pellemex.core.model.media.MediaType;
import slm.pellemex.core.model.media.SoundMedia;
import slm.pellemex.core.model.media.TafsirMedia;
import slm.pellemex.core.model.media.TranslationMedia;

// Stores a media item as a map. Keys: 0 path, 1 directory, 2 title, 3 media type, 4 permission flag.
public final class BaseMediaSerializer implements b_2 {
    public static final BaseMediaSerializer INSTANCE = new BaseMediaSerializer();
    public static final T_2 descriptor = h_2.a("BaseMedia");

    /**
     * One shared map serializer with C_2 keys and Z_2 values, built once in the static block. Both
     * directions use it, so the two must stay in step.
     */
    public static final E_2 mapSerializer;

    static {
        C_2 keySerializer = C_2.a;
        Z_2 valueSerializer = Z_2.a;
        mapSerializer = new E_2(keySerializer, valueSerializer);
    }

    @Override
    public final void a(ValueEncoder encoder, Object obj) {
        BaseMedia baseMedia = (BaseMedia) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // A null media item writes nothing at all, not even an empty map.
        if (baseMedia != null) {
            String path = baseMedia.paths.path;
            // The permission flag is stored as the string "true" or "false"; decoding reads it
            // back with Boolean.parseBoolean.
            String valueOf = String.valueOf(baseMedia.paths.requirePermission);
            String directory = baseMedia.directory;
            String title = baseMedia.title;
            if (title == null) {
                // A null title is written as an empty string. Decoding returns "" in that case,
                // not null.
                title = "";
            }
            // The media type is stored by its parent string, not by name or ordinal, so lookup on
            // decode goes through findMediaType.
            String parent = baseMedia.getMediaType().getParent();
            Map map = MapsKt.mapOf(new Pair(0, path), new Pair(4, valueOf), new Pair(1, directory), new Pair(2, title), new Pair(3, parent));
            encoder.encodeSerializableValue(mapSerializer, map);
        }
    }

    @Override
    public final Object c(ValueDecoder valueDecoder) {
        Intrinsics.checkNotNullParameter(valueDecoder, "decoder");
        Map map = (Map) valueDecoder.decodeSerializableValue(mapSerializer);
        String str = (String) map.get(3);
        MediaType mediaType = null;
        if (str != null) {
            mediaType = AppServices.findMediaType(str);
        }
        // A missing or unrecognised type string yields null instead of an error. Every other key
        // must then be present, or checkNotNull throws.
        if (mediaType == null) {
            return null;
        }
        Object obj = map.get(0);
        Intrinsics.checkNotNull(obj);
        Object permission = map.get(4);
        Intrinsics.checkNotNull(permission);
        // parseBoolean returns true only for "true" in any letter case; anything else gives false.
        // For example, an entry of "false" gives a Storage with the path and false.
        Storage storage = new Storage((String) obj, Boolean.parseBoolean((String) permission));
        Object directory = map.get(1);
        Intrinsics.checkNotNull(directory);
        Object title = map.get(2);
        Intrinsics.checkNotNull(title);
        // Ordinals 0 to 3 map to image, tafsir, translation and sound media in that order.
        // Reordering MediaType constants changes which class is built, and an ordinal of 4 or more
        // throws.
        int ordinal = mediaType.ordinal();
        if (ordinal == 0) {
            return new ImageMedia(storage, (String) directory, (String) title);
        }
        if (ordinal == 1) {
            return new TafsirMedia(storage, (String) directory, (String) title);
        }
        if (ordinal == 2) {
            return new TranslationMedia(storage, (String) directory, (String) title);
        }
        if (ordinal == 3) {
            return new SoundMedia(storage, (String) directory, (String) title);
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final kotlinx.serialization.descriptors.f_2 d() {
        return descriptor;
    }
}
