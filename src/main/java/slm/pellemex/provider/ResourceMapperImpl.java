package slm.pellemex.provider;

import M2.e_2;

import android.content.Context;
import android.content.res.Resources;

import kotlin.collections.r_2;

import slm.pellemex.presentation.main.MainCallback;

public final class ResourceMapperImpl implements MainCallback {
    public final Context context;

    public final e_2 resources;

    public ResourceMapperImpl(final Context context) {
        this.context = context;
        this.resources = kotlin.a_2.b(new ResourcesFunction(this));
    }

    @Override
    public final Resources getResources() {
        final Object value = this.resources.getValue();
        r_2.j(value, "getValue(...)");
        return (Resources)value;
    }
}
