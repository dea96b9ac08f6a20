package module;

import android.app.Application;

/**
 * Holds the application, which the component hands out as its Context.
 */
public final class AppModule {

    public final Application application;

    public AppModule(Application application) {
        this.application = application;
    }
}
