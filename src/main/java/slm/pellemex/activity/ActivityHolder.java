package slm.pellemex.activity;

/**
 * Holds one activity reference in a final field that is set once at construction.
 */
public final class ActivityHolder {
    public final BaseBindingActivity target;
    public ActivityHolder(BaseBindingActivity target) {
        this.target = target;
    }
}
