package render;

/** Stand-in for a type of unidentified origin (served by no registry here) that the shipped build's R8 merged into app.heartbeat.AppServices. AppServices implements it; it has no members. */
public interface RenderTarget {
}
