/*
 * Holds a coroutine Job as a Kotlin delegated property and cancels the job it replaces, so
 * assigning a new job stops the previous one if it is still running.
 */
package slm.pellemex.util;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

public final class ObservableProperty implements ReadWriteProperty<Object, Job> {
    /**
     * Typed as Object but read back as Job, so a non-Job initial value makes getValue throw
     * ClassCastException.
     */
    public Object value;

    public ObservableProperty(Object value) {
        this.value = value;
    }

    @Override
    public final Job getValue(Object thisRef, KProperty<?> delegatedProperty) {
        return (Job) this.value;
    }

    @Override
    public final void setValue(Object thisRef, KProperty<?> delegatedProperty, Job value) {
        Intrinsics.checkNotNullParameter(delegatedProperty, "property");
        // The old value is never compared with the new one, so assigning the same active job again
        // cancels it, and assigning null cancels the current job and leaves none.
        Object oldValue = this.value;
        this.value = value;
        Job job = (Job) oldValue;
        // The replaced job is cancelled if it is still active
        if (job != null && job.isActive()) {
            job.cancel((CancellationException) null);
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
