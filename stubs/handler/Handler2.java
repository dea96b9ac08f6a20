package handler;

import request.Request;

/**
 * Stand-in for the handler type of an unidentified library (served by no registry here) whose
 * dispatch Runnable the shipped build merged into app.task.DispatchTask: it handles one request.
 */
public interface Handler2 {
    void handle(Request request);
}
