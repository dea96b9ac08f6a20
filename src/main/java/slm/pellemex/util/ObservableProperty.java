package slm.pellemex.util;

import kotlin.collections.r_2;

import kotlinx.coroutines.W_2;

import delegates.PropertyDelegate;

import reflect.DelegatedProperty;

public final class ObservableProperty implements PropertyDelegate {
    public Object value;

    public final void setValue(Object value, DelegatedProperty delegatedProperty) {
        r_2.k(delegatedProperty, "property");
        Object oldValue = this.value;
        this.value = value;
        W_2 job = (W_2) oldValue;
        // The replaced job is cancelled if it is still active
        if (job != null && job.a()) {
            job.h(null);
        }
    }

    public final String describe() {
        return "ObservableProperty(value=" + this.value + ")";
    }

    @Override
    public final String toString() {
        return describe();
    }
}
