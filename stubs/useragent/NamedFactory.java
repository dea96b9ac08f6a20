package useragent;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.tracing.FirebaseTrace;

/**
 * Stand-in for the shipped build's R8-merged group of firebase-common ComponentFactory lambdas; kind 1
 * is ComponentMonitor's: it runs the component's own factory inside a trace section named after it.
 */
public final class NamedFactory implements ComponentFactory {
    public final int kind;
    public final Component component;
    public final String name;

    public NamedFactory(int kind, Component component, String name) {
        this.kind = kind;
        this.component = component;
        this.name = name;
    }

    @Override
    public Object create(ComponentContainer container) {
        FirebaseTrace.pushTrace(name);
        try {
            return component.getFactory().create(container);
        } finally {
            FirebaseTrace.popTrace();
        }
    }
}
