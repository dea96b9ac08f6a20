package drawing;

/** Stand-in for a type of unidentified origin (served by no registry here) that the shipped build's R8 merged into app.heartbeat.AppServices: the defaults one of AppServices' constructors reads. */
public final class DrawDefaults {
    public static final long primary = 0L;
    public static final long secondary = 0L;

    private DrawDefaults() {
    }
}
