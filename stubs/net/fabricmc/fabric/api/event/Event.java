// Stand-in for the modding API's event: its listeners, in the order they registered, for the host to call.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;

public class Event<T> extends ArrayList<T> {
    public void register(T listener) {
        add(listener);
    }
}
