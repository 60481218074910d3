// Part of the stand-in for Forge: a bus that dispatches @SubscribeEvent methods itself.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EventBus implements IEventBus {
    private record Listener(Object target, Method method) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && statics == Modifier.isStatic(method.getModifiers())
                    && method.getParameterCount() == 1) {
                listeners.add(new Listener(statics ? null : target, method));
            }
        }
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            if (!accepts(listener.method, event)) continue;
            // Once cancelled, the event reaches no further listener, whereas Forge still calls
            // those marked receiveCanceled; there are no priorities here, so listeners run in
            // registration order.
            if (event.isCanceled()) break;
            try {
                listener.method.invoke(listener.target, event);
            } catch (ReflectiveOperationException e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                if (cause instanceof RuntimeException r) throw r;
                if (cause instanceof Error err) throw err;
                throw new RuntimeException(cause);
            }
        }
        return event.isCanceled();
    }

    private static boolean accepts(Method method, Event event) {
        if (!method.getParameterTypes()[0].isInstance(event)) return false;
        Type param = method.getGenericParameterTypes()[0];
        if (event instanceof GenericEvent<?> generic && param instanceof ParameterizedType p
                && p.getActualTypeArguments()[0] instanceof Class<?> wanted) {
            return wanted == generic.getGenericType();
        }
        return true;
    }
}
