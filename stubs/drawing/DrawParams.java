package drawing;

/** Stand-in for a type of unidentified origin (served by no registry here) that the shipped build's R8 merged into app.heartbeat.AppServices: the parameters one of AppServices' constructors fills. */
public class DrawParams {
    public long first;
    public long second;
    public int count;
}
