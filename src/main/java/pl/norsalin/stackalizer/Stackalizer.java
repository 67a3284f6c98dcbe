/*
 * Serves as the mod's entry point and holds static state that the block code reads, such as
 * Stackalizer.wireless and instance. During init it creates the shared transmission handler and
 * registers the block, two tile entity classes, a GUI handler, this object on the Forge event bus,
 * and two recipes. On each chunk load, every TileEntityWireless in the chunk is initialised again.
 * It then gets the same update call that BlockWireless makes for its own neighbour changes, so its
 * state is rebuilt after loading.
 */
package pl.norsalin.stackalizer;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.world.ChunkEvent;

import pl.norsalin.lib.AsieMod;
import pl.norsalin.stackalizer.block.BlockWireless;
import pl.norsalin.stackalizer.tileentity.TileEntityWireless;
import pl.norsalin.stackalizer.tileentity.TileEntityWirelessReceiver;
import pl.norsalin.stackalizer.tileentity.TileEntityWirelessTransmitter;
import pl.norsalin.stackalizer.wireless.WirelessTransmissionHandler;

@Mod(modid = "stackalizer", name = "Stackalizer", version = "0.0.1")
@NetworkMod(channels = {"Stacklzr"}, clientSideRequired = true, packetHandler = NetworkHandler.class)
public class Stackalizer extends AsieMod {
	public static String prefix = "Stacklzr";
	@Mod.Instance("stackalizer")
	public static Stackalizer instance;
	public static BlockWireless blockWireless;
	public static WirelessTransmissionHandler wireless;

	@Override
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		super.preInit(event);
	}

	@Override
	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		super.init(event);
		
		// The handler is created before the block is registered, so block callbacks that call
		// Stackalizer.wireless find it set.
		wireless = new WirelessTransmissionHandler();
		
		// The cast depends on registerBlock returning an instance of the class passed in.
		blockWireless = (BlockWireless) registerBlock(BlockWireless.class, "stackalizer.wireless", 3650);
		
		// Forge keys tile entity classes by these strings when saving and loading, so changing
		// them breaks existing worlds.
		GameRegistry.registerTileEntity(TileEntityWirelessReceiver.class, "stackalizer.wrecv");
		GameRegistry.registerTileEntity(TileEntityWirelessTransmitter.class, "stackalizer.wtrans");
		
		NetworkRegistry.instance().registerGuiHandler(this, new GuiHandler());

		// Without this registration, eventChunkLoad's @ForgeSubscribe method would never be
		// called.
		MinecraftForge.EVENT_BUS.register(this);

		// Metadata 0 is BlockWireless.TRANSMITTER, and each quoted string is one three-character
		// row of the grid.
		GameRegistry.addShapedRecipe(new ItemStack(blockWireless, 1, 0),
				" + ", "tot", "sss",
				'+', Item.field_77702_n,
				'o', Item.field_77730_bn,
				't', Block.field_72035_aQ,
				's', Block.field_71981_t
				);
		
		// Metadata 1 is RECEIVER, and this recipe differs from the transmitter one only in the top
		// middle ingredient.
		GameRegistry.addShapedRecipe(new ItemStack(blockWireless, 1, 1),
				" r ", "tot", "sss",
				'r', Item.field_77767_aC,
				'o', Item.field_77730_bn,
				't', Block.field_72035_aQ,
				's', Block.field_71981_t
				);
	}
	
	@ForgeSubscribe
	public void eventChunkLoad(ChunkEvent.Load event) {
		// Values that are not TileEntityWireless are skipped.
		for (Object v: event.getChunk().field_76648_i.values()) {
			if (v instanceof TileEntityWireless) {
				TileEntityWireless te = (TileEntityWireless) v;
				te.init();
				// The block's own id field_71990_ca is passed as the neighbour id. For a
				// transmitter this makes it reread its input and store the value.
				blockWireless.func_71863_a(te.field_70331_k, te.field_70329_l, te.field_70330_m, te.field_70327_n, blockWireless.field_71990_ca);
				te.field_70331_k.func_72845_h(te.field_70329_l, te.field_70330_m, te.field_70327_n);
			}
		}
	}
}
