/*
 * Abstract base whose constructor takes a binder factory and a component name.
 */
package unnamed;

import android.content.ComponentName;

public abstract class ServiceClient {

    protected ServiceClient(ServiceBinderFactory factory, ComponentName componentName) {
    }
}
