// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: calls the @ForgeSubscribe methods of the registered
// objects whose one parameter takes the posted event.
package net.minecraftforge.event;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
    private final List<Object> listeners = new ArrayList<Object>();

    public void register(Object listener)
    {
        listeners.add(listener);
    }

    /** Calls the listeners in registration order; returns false (no event here can be cancelled). */
    public boolean post(Event event)
    {
        for (Object listener : new ArrayList<Object>(listeners))
        {
            dispatch(listener, ForgeSubscribe.class, event);
        }
        return false;
    }

    /**
     * Calls each public method of target marked with marker whose one parameter takes event; what
     * it throws is thrown on. FML's Loader calls the @Mod.EventHandler methods through it too.
     */
    public static void dispatch(Object target, Class<? extends Annotation> marker, Object event)
    {
        for (Method method : target.getClass().getMethods())
        {
            Class<?>[] params = method.getParameterTypes();
            if (method.getAnnotation(marker) != null && params.length == 1 && params[0].isInstance(event))
            {
                try
                {
                    method.invoke(target, event);
                }
                catch (InvocationTargetException e)
                {
                    throw unwrap(e);
                }
                catch (IllegalAccessException e)
                {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /** What a reflectively called method threw: a RuntimeException or Error as it is, else wrapped. */
    public static RuntimeException unwrap(InvocationTargetException e)
    {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException)
        {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error)
        {
            throw (Error) cause;
        }
        return new RuntimeException(cause);
    }
}
