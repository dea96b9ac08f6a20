package support;

/** Stand-in for a type of unidentified origin (served by no registry here) that the shipped build's R8 merged into app.heartbeat.AppServices: a supplier of instances, through which AppServices hands out a PermissionRequester. */
public interface InstanceSupplier {
    Object get();
}
