/*
 * Holds a shared logging tree, fixed at class load, and a volatile tree array that starts empty.
 */
package app.registry;

import java.util.ArrayList;

import timber.log.Timber;

public abstract class SlotRegistry {
     
    public static final Timber.Tree primarySlot;

    public static volatile Timber.Tree[] slots;

    static {
        primarySlot = Timber.Forest;
        // list is created and discarded
        new ArrayList<>();
        slots = new Timber.Tree[0];
    }
}
