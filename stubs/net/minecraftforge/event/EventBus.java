// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package net.minecraftforge.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Calls each registered @ForgeSubscribe method whose parameter takes the posted event. */
public class EventBus {
	private final List<Object[]> listeners = new ArrayList<Object[]>();

	public void register(Object target) {
		for (Method method : target.getClass().getMethods()) {
			if (method.isAnnotationPresent(ForgeSubscribe.class)) {
				listeners.add(new Object[] {target, method});
			}
		}
	}

	public void post(Object event) throws ReflectiveOperationException {
		// Listeners run in registration order in this stub; Forge orders them by priority.
		for (Object[] listener : listeners) {
			Method method = (Method) listener[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				method.invoke(listener[0], event);
			}
		}
	}
}
