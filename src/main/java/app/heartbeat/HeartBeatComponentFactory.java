/*
 * Firebase component factory that builds one of two services from a ComponentContainer, chosen by
 * kind. Kind 0 builds a HeartBeatController; any other kind hands the container to
 * RemoteConfigRegistrar.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class HeartBeatComponentFactory implements ComponentFactory {
    /**
     * Qualified key used by kind 0 to fetch the executor; other kinds pass it on to the registrar.
     */
    public final Qualified component;
    public final int kind;

    public HeartBeatComponentFactory(Qualified componentKey, int i) {
        this.kind = i;
        this.component = componentKey;
    }

    @Override // components.InstanceFactory
    public final Object create(ComponentContainer container) {
        Qualified componentKey = this.component;
        switch (this.kind) {
            case 0:
                // The store is keyed by the app's persistence key. Consumers come as the full set
                // of unqualified HeartBeatConsumer instances. The user agent publisher is taken as
                // a provider, so it is fetched only when a heartbeat is recorded.
                return new HeartBeatController((Context) container.get(Context.class), ((FirebaseApp) container.get(FirebaseApp.class)).getPersistenceKey(), container.setOf(Qualified.unqualified(HeartBeatConsumer.class)), container.getProvider(UserAgentPublisher.class), (Executor) container.get(componentKey));
            default:
                return RemoteConfigRegistrar.a(componentKey, container);
        }
    }
}
