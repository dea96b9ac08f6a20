package render;

/** Stand-in for a type of unidentified origin (served by no registry here) that the shipped build's R8 merged into app.heartbeat.AppServices: a buffer sized by a spec. */
public class RenderBuffer {
    public final int spec;

    public RenderBuffer(int spec) {
        this.spec = spec;
    }
}
