package app.registry;

import java.util.ArrayList;

import format.MessageFormatter;

public abstract class SlotRegistry {
     
    public static final MessageFormatter primarySlot;

    public static volatile MessageFormatter[] slots;

    static {
        primarySlot = new MessageFormatter();
        // list is created and discarded
        new ArrayList<>();
        // Empty rather than null, so readers may iterate before any slot is set.
        slots = new MessageFormatter[0];
    }
}
