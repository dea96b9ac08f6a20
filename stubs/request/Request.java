package request;

/**
 * Stand-in for the request type of an unidentified library (served by no registry here) whose
 * dispatch Runnable the shipped build merged into app.task.DispatchTask; it is only handed on.
 */
public interface Request {
}
