/*
 * Packs a handler, a request and an int code into a Runnable, so the call can be handed to an
 * executor and run later.
 */
package app.task;

import request.Request;

import handler.Handler2;

public final class DispatchTask implements Runnable {
    public final int          handler; 
    public final Handler2     task;
    public final Request request;

    public DispatchTask(final Handler2 task, final Request request, final int handler)
    {
        this.handler = handler;   
        this.task    = task;
        this.request = request;
    }
    


    @Override
    public final void run()
    { 
        // Code 0 and every other code end in the same handle call with the stored request.
        switch (handler)
        { 
            case 0:
            {
                task.handle(request);
                break;
            }  
            default:           task.handle(request);
        }
    } 
}
