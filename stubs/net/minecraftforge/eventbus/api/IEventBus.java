// Stand-in for Forge's event bus: static @SubscribeEvent methods and listeners, called by event type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

public class IEventBus {
    private final Set<Class<?>> registered = new HashSet<>();
    private final List<Listener> listeners = new ArrayList<>();

    // Subscribes a class's static @SubscribeEvent methods, once however often it is registered
    public void register(Class<?> target) {
        if (!this.registered.add(target)) {
            return;
        }
        for (Method method : target.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                this.listeners.add(new Listener(method.getParameterTypes()[0], event -> invoke(method, event)));
            }
        }
    }

    public <T> void addListener(Class<T> type, Consumer<T> listener) {
        this.listeners.add(new Listener(type, event -> listener.accept(type.cast(event))));
    }

    /**
     * Every matching listener runs and nothing is returned, unlike Forge, whose post skips most
     * listeners once the event is canceled and reports cancellation.
     */
    public void post(Object event) {
        for (Listener listener : List.copyOf(this.listeners)) {
            if (listener.type.isInstance(event)) {
                listener.action.accept(event);
            }
        }
    }

    private static void invoke(Method method, Object event) {
        try {
            method.invoke(null, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private record Listener(Class<?> type, Consumer<Object> action) {
    }
}
