// Stand-in for the game (Minecraft 1.6.4, Forge, FML): the start that loads the mod and plays the README's example.
package host;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

import org.lwjgl.input.Keyboard;

import pl.norsalin.stackalizer.Stackalizer;
import pl.norsalin.stackalizer.tileentity.TileEntityWirelessReceiver;

/** An integrated game: a server world and a client world with a player each. */
public class Game {
	public final World server = new World(false, 0), client = new World(true, 0);
	public final EntityPlayer serverPlayer = new EntityPlayer(server), clientPlayer = new EntityPlayer(client);

	public Game() {
		server.client = client;
		NetworkRegistry.instance().server = serverPlayer;
		Minecraft.screen = null;
	}

	/**
	 * Loads a mod as FML does, from its annotations: instance set, a packet handler for each
	 * channel, preInit then init; then, as the client starts, every block's icons registered.
	 */
	public static Object load(Class<?> modClass) throws Exception {
		Mod mod = modClass.getAnnotation(Mod.class);
		Object instance = modClass.newInstance();
		for (Field field : modClass.getFields()) {
			Mod.Instance annotation = field.getAnnotation(Mod.Instance.class);
			if (annotation != null && annotation.value().equals(mod.modid())) {
				field.set(null, instance);
			}
		}
		NetworkMod network = modClass.getAnnotation(NetworkMod.class);
		for (String channel : network.channels()) {
			NetworkRegistry.instance().registerChannel(network.packetHandler().newInstance(), channel);
		}
		for (Object event : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent()}) {
			for (Method method : modClass.getMethods()) {
				if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					method.invoke(instance, event);
				}
			}
		}
		IconRegister icons = name -> {
			String[] parts = name.split(":", 2);
			// A texture missing from the classpath throws here, while the game logs it and draws
			// its missing-texture image instead.
			if (Game.class.getResource("/assets/" + parts[0] + "/textures/blocks/" + parts[1] + ".png") == null) {
				throw new IllegalStateException("Missing texture " + name);
			}
			return () -> name;
		};
		for (Block block : Block.blocksList) {
			if (block != null) {
				block.func_94332_a(icons);
			}
		}
		return instance;
	}

	/** The server player places a block of this kind, as its item does. */
	public void place(Block block, int meta, int x, int y, int z) {
		ItemStack stack = new ItemStack(block, 1, meta);
		((ItemBlock) Item.itemsList[stack.itemID]).place(stack, serverPlayer, server, x, y, z);
	}

	/** The player right-clicks the block's top, sneaking or not. */
	public void use(EntityPlayer player, boolean sneaking, int x, int y, int z) {
		player.sneaking = sneaking;
		player.field_70170_p.getBlock(x, y, z).func_71903_a(player.field_70170_p, x, y, z, player, 1, 0.5f, 1, 0.5f);
	}

	/** The end of a server tick: each marked tile's description packet goes to the client. */
	public void tick() {
		List<List<Integer>> marked = new ArrayList<List<Integer>>(server.marked);
		server.marked.clear();
		for (List<Integer> p : marked) {
			TileEntity te = server.func_72796_p(p.get(0), p.get(1), p.get(2));
			Packet packet = te == null ? null : te.func_70319_e();
			// In this stub only custom-payload description packets reach the client, while the
			// game sends whatever packet the tile's description method returns.
			if (packet instanceof Packet250CustomPayload) {
				NetworkRegistry.instance().send((Packet250CustomPayload) packet, clientPlayer);
			}
		}
	}

	/** The client draws the open screen. */
	public void frame() {
		if (Minecraft.screen != null) {
			Minecraft.screen.func_73863_a(0, 0, 0);
		}
	}

	public String topIcon(int x, int y, int z) {
		return client.getBlock(x, y, z).func_71895_b(client, x, y, z, 1).getName();
	}

	private void show(String what, int... r) {
		StringBuilder line = new StringBuilder(">> " + what + ":");
		for (int i = 0; i < r.length; i += 3) {
			TileEntity s = server.func_72796_p(r[i], r[i + 1], r[i + 2]), c = client.func_72796_p(r[i], r[i + 1], r[i + 2]);
			line.append(String.format(" receiver %c power %d, channel server %d client %d, client icon %s;", 'A' + i / 3, server.power(r[i], r[i + 1], r[i + 2]),
					((TileEntityWirelessReceiver) s).getChannel(), ((TileEntityWirelessReceiver) c).getChannel(), topIcon(r[i], r[i + 1], r[i + 2])));
		}
		System.out.println(line);
	}

	public static void main(String[] args) throws Exception {
		load(Stackalizer.class);
		Game game = new Game();
		Block wireless = Stackalizer.blockWireless;
		int[] receivers = {4, 68, 1, 15, 100, 15};
		game.place(wireless, 0, 1, 64, 1);
		game.server.setBlock(0, 64, 1, Block.field_72035_aQ.field_71990_ca, 0);
		game.place(wireless, 1, 4, 68, 1);
		game.place(wireless, 1, 15, 100, 15);
		game.tick();
		game.show("transmitter at 1,64,1 powered by a torch; receivers at distance 5 and 41", receivers);

		game.use(game.clientPlayer, true, 15, 100, 15);
		System.out.println(">> screen open: " + Minecraft.screen.getClass().getSimpleName());
		Minecraft.screen.click(200, 120);
		Minecraft.screen.type('\b', Keyboard.KEY_BACK);
		Minecraft.screen.type('7', Keyboard.KEY_7);
		game.frame();
		Minecraft.screen.type('\r', Keyboard.KEY_RETURN);
		game.tick();
		game.show("receiver B set to channel 7 by the screen, Enter pressed", receivers);

		Chunk saved = game.server.unloadChunk(0, 0);
		System.out.println(">> chunk 0,0 saved and unloaded: power A " + game.server.power(4, 68, 1));
		game.server.loadChunk(saved);
		game.tick();
		game.show("chunk 0,0 loaded again", receivers);

		ItemStack drop = game.server.breakBlock(1, 64, 1);
		System.out.println(">> transmitter broken, dropped meta " + drop.func_77960_j() + ": power A " + game.server.power(4, 68, 1) + ", B " + game.server.power(15, 100, 15));
	}
}
