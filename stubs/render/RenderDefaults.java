package render;

/** Stand-in for a type of unidentified origin (served by no registry here) that the shipped build's R8 merged into app.heartbeat.AppServices: the defaults one of AppServices' constructors reads. */
public final class RenderDefaults {
    public static final RenderMode mode = RenderMode.DEFAULT;
    public static final int spec = 0;

    private RenderDefaults() {
    }
}
