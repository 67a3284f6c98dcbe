/*
 * Plays the mod through host.Game: each test gets a fresh server world with a client world beside
 * it, places wireless blocks through their item, and checks links, redstone power, saved tags,
 * packets and the frequency screen. The helpers keep one order: put or receiver places on the
 * server, use opens the screen on the client, typeText and press edit it, and enter closes it and
 * ticks so description packets reach the client.
 */
package pl.norsalin.stackalizer;

import static org.junit.Assert.*;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import host.Game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import pl.norsalin.lib.net.PacketSender;
import pl.norsalin.stackalizer.gui.GuiFrequency;
import pl.norsalin.stackalizer.item.ItemWireless;
import pl.norsalin.stackalizer.tileentity.TileEntityWireless;
import pl.norsalin.stackalizer.tileentity.TileEntityWirelessReceiver;
import pl.norsalin.stackalizer.tileentity.TileEntityWirelessTransmitter;

public class StackalizerTest {
	private Game game;
	private World world;

	@BeforeClass
	public static void load() throws Exception {
		// Runs once for the class because the registries it fills are static; a second load would
		// append the recipes again and break the count of 2 checked below.
		Game.load(Stackalizer.class);
	}

	@Before
	public void start() {
		// A new Game gives empty worlds, points NetworkRegistry's server player at this game's
		// player and clears any screen a previous test left open.
		game = new Game();
		world = game.server;
	}

	private TileEntityWireless put(int meta, int x, int y, int z) {
		// Placing through the item block, not world.setBlock, lets the item turn the stack's
		// damage into meta and the block create its tile; in these tests meta 0 is a transmitter
		// and 1 a receiver.
		game.place(Stackalizer.blockWireless, meta, x, y, z);
		return (TileEntityWireless) world.func_72796_p(x, y, z);
	}

	private TileEntityWirelessReceiver receiver(int x, int y, int z) {
		return (TileEntityWirelessReceiver) put(1, x, y, z);
	}

	private void torch(int x, int y, int z) {
		// Block.field_72035_aQ gives weak power 15 to every side, so a transmitter next to it
		// reads as powered.
		world.setBlock(x, y, z, Block.field_72035_aQ.field_71990_ca, 0);
	}

	private void press(int id) {
		// Clicks every button with that id at its own position; an id that no button has does
		// nothing.
		for (GuiButton b : Minecraft.screen.field_73887_h) {
			if (b.field_73741_f == id) {
				Minecraft.screen.click(b.x, b.y);
			}
		}
	}

	/** Clicks the text field, clears it, types the text and lets a frame pass. */
	private void typeText(String text) {
		// 200,120 is the centre of the 400 by 240 screen that Minecraft.display sets up.
		Minecraft.screen.click(200, 120);
		// Five backspaces empty any text of up to five characters, which covers the four-digit
		// channels these tests reach.
		for (int i = 0; i < 5; i++) {
			Minecraft.screen.type('\b', Keyboard.KEY_BACK);
		}
		for (char c : text.toCharArray()) {
			Minecraft.screen.type(c, 0);
		}
		game.frame();
	}

	/** Presses Enter, lets the server tick and gives the server tile's channel. */
	private int enter(TileEntityWireless te) {
		Minecraft.screen.type('\r', Keyboard.KEY_RETURN);
		// Enter must close the screen; if it stays open the test fails here instead of reading an
		// unchanged channel.
		assertNull(Minecraft.screen);
		// The channel reached the server at once through PacketDispatcher; the tick then sends the
		// marked tiles' description packets on to the client world.
		game.tick();
		return te.getChannel();
	}

	// One test a job

	@Test
	public void loadRegistersBlockTilesHandlersRecipesAndNames() {
		assertSame(Stackalizer.blockWireless, GameRegistry.blocks.get("stackalizer.wireless"));
		assertEquals(3650, Stackalizer.blockWireless.field_71990_ca);
		// The item is looked up at the block id 3650, while GameRegistry passes 3650 - 256 = 3394
		// to the item's constructor.
		assertTrue(Item.itemsList[3650] instanceof ItemWireless);
		assertEquals(TileEntityWirelessTransmitter.class, GameRegistry.tileClasses.get("stackalizer.wtrans"));
		assertEquals(TileEntityWirelessReceiver.class, GameRegistry.tileClasses.get("stackalizer.wrecv"));
		assertTrue(NetworkRegistry.instance().guiHandlers.get(Stackalizer.instance) instanceof GuiHandler);
		assertTrue(NetworkRegistry.instance().channels.get(Stackalizer.prefix) instanceof NetworkHandler);
		// There is one recipe for each meta. Element 0 of each entry is the output stack, and the
		// loop checks that recipe i yields meta i.
		assertEquals(2, GameRegistry.recipes.size());
		for (int meta = 0; meta < 2; meta++) {
			ItemStack output = (ItemStack) GameRegistry.recipes.get(meta)[0];
			assertEquals(3650, output.itemID);
			assertEquals(meta, output.func_77960_j());
		}
		// Both key forms are checked: one without the tile. prefix and one with it.
		assertEquals("Wireless Transmitter", LanguageRegistry.instance().strings.get("stackalizer.wtrans.name"));
		assertEquals("Advanced Wireless Receiver", LanguageRegistry.instance().strings.get("tile.stackalizer.awrecv.name"));
	}

	@Test
	public void itemPlacesItsDamageAsMetaNamesStacksListsSubtypesAndDrops() {
		ItemWireless item = (ItemWireless) Item.itemsList[3650];
		Block block = Stackalizer.blockWireless;
		assertTrue(put(1, 0, 64, 0) instanceof TileEntityWirelessReceiver);
		// Damage 1 on the stack became meta 1 in the world.
		assertEquals(1, world.func_72805_g(0, 64, 0));
		assertEquals("Wireless Receiver", LanguageRegistry.instance().strings.get(item.func_77667_c(new ItemStack(block, 1, 1)) + ".name"));
		List<ItemStack> tab = new ArrayList<ItemStack>();
		// Listing the subtypes for id 3650 fills two stacks, and the second has damage 1.
		Stackalizer.blockWireless.func_71879_a(3650, null, tab);
		assertEquals(2, tab.size());
		assertEquals(1, tab.get(1).func_77960_j());
		// Breaking the receiver drops a stack that keeps damage 1.
		assertEquals(1, world.breakBlock(0, 64, 0).func_77960_j());
	}

	@Test
	public void receiverLinksToATransmitterOnItsChannel() {
		TileEntityWirelessReceiver r = receiver(3, 68, 0);
		// With no transmitter anywhere, lastDistance is -1.
		assertEquals(-1, r.lastDistance);
		put(0, 0, 64, 0);
		// Placing the transmitter afterwards updates the waiting receiver. Both are on the default
		// channel 0, and from 0,64,0 to 3,68,0 the distance is sqrt(9 + 16) = 5.
		assertEquals(5, r.lastDistance);
	}

	@Test
	public void poweredTransmitterPowersReceiversWhichNotifyTheirNeighbours() {
		put(0, 0, 64, 0);
		receiver(0, 64, 4);
		// This transmitter touches the receiver at 0,64,4, so when that receiver is powered it
		// sends on channel 3 to the far receiver at 9,64,9.
		put(0, 1, 64, 4).setChannel(3); // beside the receiver: relays on channel 3
		receiver(9, 64, 9).setChannel(3);
		torch(-1, 64, 0);
		// The torch at -1,64,0 powers the first transmitter. Power must pass through transmitter,
		// receiver, relay transmitter and far receiver to reach 15 at the end.
		assertEquals(15, world.power(0, 64, 4));
		assertEquals(15, world.power(9, 64, 9));
		// Removing the torch must switch off the whole chain, so every step must pass on the off
		// state too.
		world.setBlock(-1, 64, 0, 0, 0);
		assertEquals(0, world.power(0, 64, 4));
		assertEquals(0, world.power(9, 64, 9));
	}

	@Test
	public void frequencyScreenSendsTheChannelToTheServerTile() {
		TileEntityWireless t = put(0, 0, 64, 0);
		TileEntityWirelessReceiver onOld = receiver(0, 64, 3), onNew = receiver(0, 64, -4);
		// onOld shares channel 0 with t at distance 3; onNew waits on 411 at distance 4.
		onNew.setChannel(411);
		// A sneaking use on the client opens the frequency screen for t.
		game.use(game.clientPlayer, true, 0, 64, 0);
		assertTrue(Minecraft.screen instanceof GuiFrequency);
		typeText("500");
		// Starting from the typed 500, these nine presses must leave 411, as the assertion below
		// requires.
		for (int id : new int[] {5, 4, 4, 3, 3, 2, 1, 1, 0}) {
			press(id);
		}
		assertEquals(411, enter(t));
		// Leaving channel 0 unlinks onOld, and onNew now links to t at distance 4.
		assertEquals(-1, onOld.lastDistance);
		assertEquals(4, onNew.lastDistance);
	}

	@Test
	public void tickSendsReceiverStateToTheClientWhichShowsIt() {
		put(0, 0, 64, 0).setChannel(6);
		receiver(3, 68, 0).setChannel(6);
		// The tick sends the receiver's description packet, which must carry both channel and
		// distance.
		game.tick();
		TileEntityWirelessReceiver client = (TileEntityWirelessReceiver) game.client.func_72796_p(3, 68, 0);
		assertEquals(6, client.getChannel());
		assertEquals(5, client.lastDistance);
		// The icon for distance 5 ends in _3. The loop below pins the rest: 128 gives _2, 1024
		// gives _1, 1025 gives _0, and -1, no link, gives the plain receiver icon.
		assertEquals("stackalizer:receiver_3", game.topIcon(3, 68, 0));
		// Side 2 and bottom 0 show the gate textures whatever the receiver's state.
		assertEquals("stackalizer:gate_side", Stackalizer.blockWireless.func_71895_b(game.client, 3, 68, 0, 2).getName());
		assertEquals("stackalizer:gate_bottom", Stackalizer.blockWireless.func_71895_b(game.client, 3, 68, 0, 0).getName());
		String[] icons = {"receiver_2", "receiver_1", "receiver_0", "receiver"};
		int[] distances = {128, 1024, 1025, -1};
		for (int i = 0; i < 4; i++) {
			client.lastDistance = distances[i];
			assertEquals("stackalizer:" + icons[i], game.topIcon(3, 68, 0));
		}
	}

	@Test
	public void savedChunkLoadsTilesThatLinkAndReadRedstoneAgain() throws Exception {
		put(0, 0, 64, 0).setChannel(8);
		torch(-1, 64, 0);
		receiver(3, 68, 0).setChannel(8);
		// Unloading saves each tile as an NBT tag; the receiver's tag holds the channel under
		// wchannel and the distance under wldist.
		Chunk saved = world.unloadChunk(0, 0);
		for (NBTTagCompound tag : saved.savedTiles) {
			if (tag.getString("id").equals("stackalizer.wrecv")) {
				assertEquals(8, tag.func_74762_e("wchannel"));
				assertEquals(5, tag.func_74762_e("wldist"));
			}
		}
		// With the chunk gone, the receiver's position reads no power.
		assertEquals(0, world.power(3, 68, 0));
		world.loadChunk(saved);
		TileEntityWirelessReceiver r = (TileEntityWirelessReceiver) world.func_72796_p(3, 68, 0);
		assertEquals(8, r.getChannel());
		assertEquals(5, r.lastDistance);
		// After loading, the transmitter must read the torch again and the receiver must relink,
		// or power stays 0.
		assertEquals(15, world.power(3, 68, 0));
	}

	@Test
	public void unloadedChunkTakesItsTransmittersOffTheAirAndItsReceiversOutOfTheRegistry() {
		put(0, 0, 64, 0);
		torch(-1, 64, 0);
		// At x 16 the receiver lies in the next chunk column, so unloading chunk 0,0 removes the
		// transmitter but keeps the receiver, which must then lose its power.
		TileEntityWirelessReceiver r = receiver(16, 64, 0);
		world.unloadChunk(0, 0);
		assertEquals(0, world.power(16, 64, 0));
		world.unloadChunk(16, 0);
		// A transmitter 16 blocks away on channel 0 would link a registered receiver; -1 shows the
		// unloaded one was dropped.
		put(0, 32, 64, 0);
		assertEquals(-1, r.lastDistance);
	}

	@Test
	public void brokenOrBlownUpTransmitterSilencesReceiversAndBlownUpReceiverLeavesTheRegistry() {
		torch(-1, 64, 0);
		put(0, 0, 64, 0);
		TileEntityWirelessReceiver r = receiver(0, 64, 3);
		assertEquals(15, world.power(0, 64, 3));
		// Breaking and exploding take different routes out of the world, and each must turn the
		// receiver off.
		world.breakBlock(0, 64, 0);
		assertEquals(0, world.power(0, 64, 3));
		put(0, 0, 64, 0);
		assertEquals(15, world.power(0, 64, 3));
		world.explode(0, 64, 0);
		assertEquals(0, world.power(0, 64, 3));
		// After its own explosion the receiver must leave the registry, so the new transmitter
		// does not update it.
		world.explode(0, 64, 3);
		put(0, 0, 64, 0);
		assertEquals(-1, r.lastDistance);
	}

	// The rules the jobs rest on: linking

	@Test
	public void nearestTransmitterWinsAndItsDistanceIsRounded() {
		put(0, 10, 64, 0);
		put(0, 0, 64, 0);
		// The receiver searches both. The distance to 10,64,0 is sqrt(9 + 4 + 1), about 3.74, and
		// to 0,64,0 it is sqrt(49 + 4 + 1), about 7.35. The nearer one wins, and 3.74 gives 4.
		assertEquals(4, receiver(7, 66, 1).lastDistance);
	}

	@Test
	public void transmitterInAnotherWorldOrOnAnotherChannelIsNotHeard() {
		// The second server world's powered transmitter sits at the same coordinates as this one
		// and on channel 0, so only the world check keeps the receiver from hearing it.
		World other = new World(false, 1);
		((ItemBlock) Item.itemsList[3650]).place(new ItemStack(Stackalizer.blockWireless, 1, 0), game.serverPlayer, other, 0, 64, 0);
		other.setBlock(-1, 64, 0, Block.field_72035_aQ.field_71990_ca, 0);
		// This world's transmitter is powered but on channel 2, not the receiver's 0.
		put(0, 0, 64, 0).setChannel(2);
		torch(-1, 64, 0);
		TileEntityWirelessReceiver r = receiver(0, 64, 3);
		assertEquals(-1, r.lastDistance);
		assertEquals(0, world.power(0, 64, 3));
	}

	@Test
	public void receiverWithAStaleLinkSearchesAgainBeforeItsDescriptionPacket() {
		TileEntityWireless t = put(0, 0, 64, 0);
		TileEntityWirelessReceiver r = receiver(3, 68, 0);
		// Out of the registry, the receiver keeps its old link of 5 while t moves to channel 5.
		Stackalizer.wireless.unregisterHandler(r); // so the change below is not told to it
		t.setChannel(5);
		game.tick();
		// The client shows -1, not 5, so the receiver searched again before its packet was built.
		assertEquals(-1, ((TileEntityWirelessReceiver) game.client.func_72796_p(3, 68, 0)).lastDistance);
	}

	// Saving and packets

	@Test
	public void receiverLoadedWithoutDistanceHasNoneAndWithOneKeepsItUntilItHasAWorld() throws Exception {
		NBTTagCompound tag = new NBTTagCompound();
		tag.setString("id", "stackalizer.wrecv");
		// x and z are left out, which reads as 0 from the tag and matches the block placed at
		// 0,64,0.
		tag.func_74768_a("y", 64);
		Chunk saved = new Chunk(0, 0);
		saved.blocks.put(Arrays.asList(0, 64, 0), new int[] {3650, 1});
		saved.savedTiles.add(tag);
		world.loadChunk(saved);
		// With no wldist key and no transmitter, the loaded receiver has -1.
		assertEquals(-1, ((TileEntityWirelessReceiver) world.func_72796_p(0, 64, 0)).lastDistance);
		tag.func_74768_a("wldist", 12);
		TileEntityWirelessReceiver read = new TileEntityWirelessReceiver();
		read.func_70307_a(tag); // as the game reads a saved tile, before the tile has a world
		assertEquals(12, read.lastDistance);
	}

	@Test
	public void receiverStatePacketChangesAReceiverOnTheClientOnly() throws Exception {
		TileEntityWirelessReceiver r = receiver(0, 64, 0);
		// The packet carries command byte 1, then the position, channel 9 and distance 12, in the
		// order the client side reads them.
		PacketSender sender = new PacketSender(Stackalizer.prefix, 1);
		sender.stream.writeTileEntity(r);
		sender.stream.writeInt(9);
		sender.stream.writeInt(12);
		// Arriving at the server side, the packet must be ignored, so the server tile keeps
		// channel 0.
		NetworkRegistry.instance().send(sender.getPacket(), game.serverPlayer);
		assertEquals(0, r.getChannel());
		NetworkRegistry.instance().send(sender.getPacket(), game.clientPlayer);
		TileEntityWirelessReceiver client = (TileEntityWirelessReceiver) game.client.func_72796_p(0, 64, 0);
		assertEquals(9, client.getChannel());
		assertEquals(12, client.lastDistance);
	}

	// The frequency screen's rules

	@Test
	public void screenHoldsTheChannelInRangeKeepsItOnBadTextAndFollowsTheTile() {
		TileEntityWirelessReceiver r = receiver(0, 64, 0);
		game.use(game.clientPlayer, true, 0, 64, 0);
		// A fresh receiver is on 0; pressing button 0 there leaves 0, the lower end.
		press(0);
		assertEquals(0, enter(r));
		game.use(game.clientPlayer, true, 0, 64, 0);
		typeText("5000");
		// 5000 is held at 3999, the upper end.
		assertEquals(3999, enter(r));
		game.use(game.clientPlayer, true, 0, 64, 0);
		// Button 0 takes 3999 to 3998 here.
		press(0);
		typeText("");
		// Empty text and then the non-number x both leave the held channel at 3998.
		typeText("x");
		assertEquals(3998, enter(r));
		game.use(game.clientPlayer, true, 0, 64, 0);
		// The server tile changes while the screen is open. The tick and the frame carry that
		// change to the screen, and Enter then sends 9.
		r.setChannel(9);
		game.tick();
		game.frame();
		assertEquals(9, enter(r));
	}
}
