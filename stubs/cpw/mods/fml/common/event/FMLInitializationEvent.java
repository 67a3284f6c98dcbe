// Stand-in for the game (Minecraft 1.6.4, Forge, FML): only what the mod and the start call.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
