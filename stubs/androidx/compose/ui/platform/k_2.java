package androidx.compose.ui.platform;

/** Stand-in for a type of unidentified origin (served by no registry here) that the shipped build's R8 merged into app.heartbeat.AppServices (a minified Compose UI type; Compose is not on the class path). AppServices implements it; it has no members. */
public interface k_2 {
}
