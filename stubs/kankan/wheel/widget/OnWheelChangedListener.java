package kankan.wheel.widget;

/**
 * Stand-in for the android-wheel widget's changing listener (not served by any registry here);
 * written from its callers. Told of each change of a wheel's current item.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
