// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
	private final Map<String, Object> tags = new HashMap<String, Object>();

	public void func_74768_a(String key, int value) { tags.put(key, value); }
	public void setString(String key, String value) { tags.put(key, value); }
	/**
	 * A missing key gives null in this stub; the game gives an empty string.
	 */
	public String getString(String key) { return (String) tags.get(key); }
	public boolean func_74764_b(String key) { return tags.containsKey(key); }

	/** A missing key reads as 0. */
	public int func_74762_e(String key) {
		Object value = tags.get(key);
		return value instanceof Integer ? (Integer) value : 0;
	}
}
