package drawing;

/** Stand-in for a type of unidentified origin (served by no registry here) that the shipped build's R8 merged into app.heartbeat.AppServices: an empty drawing state. */
public class DrawState {
}
