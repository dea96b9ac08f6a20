/*
 * Supplies Resources to MainCallback from a lazily built value tied to the stored context; it is
 * created on the first getResources call and reused afterwards.
 */
package slm.pellemex.provider;

import android.content.Context;
import android.content.res.Resources;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import slm.pellemex.presentation.main.MainCallback;

public final class ResourceMapperImpl implements MainCallback {
    public final Context context;

    public final Lazy<Resources> resources;

    public ResourceMapperImpl(final Context context) {
        this.context = context;
        this.resources = kotlin.LazyKt.lazy(new ResourcesFunction(this));
    }

    @Override
    public final Resources getResources() {
        final Object value = this.resources.getValue();
        // Throws if the lazy initializer produced null, so callers never receive a null Resources.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (Resources)value;
    }
}
