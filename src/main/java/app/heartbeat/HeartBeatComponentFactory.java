package app.heartbeat;

import android.content.Context;

import androidx.appcompat.widget.G1_2;

import appcore.AppInstance;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import components.ComponentKey;
import components.InstanceFactory;

import java.util.concurrent.Executor;

import useragent.UserAgentSource;

public final class HeartBeatComponentFactory implements InstanceFactory {
    public final ComponentKey component;
    public final int kind;

    public HeartBeatComponentFactory(ComponentKey componentKey, int i) {
        this.kind = i;
        this.component = componentKey;
    }

    @Override // components.InstanceFactory
    public final Object create(G1_2 container) {
        ComponentKey componentKey = this.component;
        // Kind 0 builds a controller whose Executor is fetched with this factory's component key.
        // Any other kind passes that key and the container to RemoteConfigRegistrar.
        switch (this.kind) {
            case 0:
                return new HeartBeatController((Context) container.a(Context.class), ((AppInstance) container.a(AppInstance.class)).getStorageKey(), container.g(ComponentKey.of(AppServices.class)), container.d(UserAgentSource.class), (Executor) container.e(componentKey));
            default:
                return RemoteConfigRegistrar.a(componentKey, container);
        }
    }
}
