package pl.norsalin.stackalizer.block;

import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import pl.norsalin.lib.IItemBlockOwner;
import pl.norsalin.stackalizer.Stackalizer;
import pl.norsalin.stackalizer.item.ItemWireless;
import pl.norsalin.stackalizer.tileentity.TileEntityWireless;
import pl.norsalin.stackalizer.tileentity.TileEntityWirelessReceiver;
import pl.norsalin.stackalizer.tileentity.TileEntityWirelessTransmitter;

/**
 * Implements one block id whose metadata picks the variant. Code paths handle only TRANSMITTER (0)
 * and RECEIVER (1). A transmitter copies its redstone input as 0 or 1 into its tile entity. A
 * receiver outputs strength 15 when its tile entity value is above 0, and picks its top icon from
 * lastDistance. When the block is removed, it leaves the shared Stackalizer.wireless handler. Tile
 * entities come from the metadata-aware createTileEntity.
 */
public class BlockWireless extends Block implements IItemBlockOwner, ITileEntityProvider {
	/**
	 * NAMES and I_NAMES are parallel, so index i pairs a display name with its key suffix. Both
	 * the "stackalizer." key and the "tile.stackalizer." key get that name.
	 */
	public static String[] NAMES = new String[] {"Wireless Transmitter", "Wireless Receiver", "Advanced Wireless Transmitter", "Advanced Wireless Receiver"};
	public static String[] I_NAMES = new String[] {"wtrans", "wrecv", "awtrans", "awrecv"};
	public static final int TRANSMITTER = 0;
	public static final int RECEIVER = 1;
	public static final int METADATA_MAX = 2;
	
	private Icon[] icons;
	
	public BlockWireless(int id, String name) {
		super(id, Material.field_76265_p);
		func_71864_b(name);
		func_71849_a(CreativeTabs.field_78028_d);
		// The bounds span the full block horizontally and 0.25 of its height.
		func_71905_a(0.0f, 0.0f, 0.0f, 1.0f, 0.25f, 1.0f);
		for (int i = 0; i < NAMES.length; i++) {
			LanguageRegistry.instance().addStringLocalization("stackalizer." + I_NAMES[i] + ".name", NAMES[i]);
			LanguageRegistry.instance().addStringLocalization("tile.stackalizer." + I_NAMES[i] + ".name", NAMES[i]);
		}
	}
	
	@Override
	public boolean func_71926_d() { return false; }

	@Override
	public boolean func_71853_i() { return true; }
	
	@Override
    public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // The GUI opens when field_72995_K is false or func_70093_af() is true. The method returns
        // true either way.
        if (!world.field_72995_K || player.func_70093_af()) {
            player.openGui(Stackalizer.instance, 0, world, x, y, z);
        }

        return true;
    }


	@Override
	@SideOnly(Side.CLIENT)
	public void func_94332_a(IconRegister ir) {
		// Only slots 0, 1 and 16 to 21 are filled, and the rest stay null. Index 0 and 1 match the
		// metadata values, so the top face can index by metadata.
		icons = new Icon[32];
		icons[0] = ir.func_94245_a("stackalizer:transmitter");
		icons[1] = ir.func_94245_a("stackalizer:receiver");
		icons[16] = ir.func_94245_a("stackalizer:gate_side");
		icons[17] = ir.func_94245_a("stackalizer:gate_bottom");
		
		for (int i = 0; i < 4; i++) {
			// Textures receiver_0 to receiver_3 go into slots 18 to 21.
			icons[18 + i] = ir.func_94245_a("stackalizer:receiver_" + i);
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_71858_a(int side, int metadata) {
		// Side 0 gets gate_bottom, side 1 gets the per-metadata icon, and every other side gets
		// gate_side.
		switch(side) {
		case 0:
			return icons[17];
		case 1:
			switch (metadata) {
			default:
				return icons[metadata];
			}
		default:
			return icons[16];
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_71895_b(IBlockAccess world, int x, int y, int z, int side) {
		int meta = world.func_72805_g(x, y, z);
		// The receiver's top face shows a smaller slot index as lastDistance grows. For example, a
		// lastDistance of 100 skips the ≤16 test, passes ≤128 and returns icons[20]. A null tile
		// entity or a negative distance shows the plain receiver icon.
		if (side == 1 && meta == RECEIVER) {
			TileEntityWirelessReceiver te = (TileEntityWirelessReceiver) world.func_72796_p(x, y, z);
			if (te == null || te.lastDistance < 0) { return icons[RECEIVER]; }
			else if(te.lastDistance <= 16) { return icons[21]; }
			else if(te.lastDistance <= 128) { return icons[20]; }
			else if(te.lastDistance <= 1024) { return icons[19]; }
			else { return icons[18]; }
		}
		return this.func_71858_a(side, meta);
	}

	@Override
    public int func_71899_b(int metadata) {
		return metadata;
	}
	
	@SideOnly(Side.CLIENT)
    public void func_71879_a(int id, CreativeTabs tab, List subItems)
    {
		// Only metadata 0 and 1 are listed, even though NAMES has four entries.
		for (byte i = 0; i < RECEIVER + 1; i++) {
			subItems.add(new ItemStack(this, 1, i));
		}
    }
	
	@Override
	public Class<? extends ItemBlock> getItemBlockClass() {
		return ItemWireless.class;
	}
	
	/*
	 * Destruction functions
	 */
	@Override
	public void func_71898_d(World world, int x, int y, int z, int metadata) {
		// The tile entity is fetched first, because func_72837_a below stores null at this
		// position.
		TileEntity te = world.func_72796_p(x, y, z);
		
		switch (metadata) {
		case TRANSMITTER:
			// Transmitters are removed by position. Receivers are removed by their tile entity
			// object, and only when one exists.
			Stackalizer.wireless.unregister(world, x, y, z);
			break;
		case RECEIVER:
			if (te != null) { Stackalizer.wireless.unregisterHandler((TileEntityWireless) te); }
			break;
		default:
		}
		if (te != null) { te.func_70313_j(); }
		world.func_72837_a(x, y, z, null);
		super.func_71898_d(world, x, y, z, metadata);
	}

	@Override
	public void onBlockExploded(World world, int x, int y, int z, Explosion explosion) {
		// The current metadata is read and the same removal path as func_71898_d runs before the
		// superclass handles the explosion.
		this.func_71898_d(world, x, y, z, world.func_72805_g(x, y, z));
		super.onBlockExploded(world, x, y, z, explosion);
	}
	
	/*
	 * TileEntity functions
	 */
	
	@Override
    public TileEntity createTileEntity(World world, int metadata) {
		switch (metadata) {
		case TRANSMITTER:
		{
			TileEntityWirelessTransmitter te = new TileEntityWirelessTransmitter();
			// The world is assigned directly on the new tile entity, so it is set before any
			// caller uses it.
			te.field_70331_k = world;
			return te;
		}
		case RECEIVER:
		{
			TileEntityWirelessReceiver te = new TileEntityWirelessReceiver();
			te.field_70331_k = world;
			return te;
		}
		// Any other metadata gets no tile entity.
		default: return null;
		}
	}

	@Override
	public TileEntity func_72274_a(World world) {
		// Always returns null, because the no-metadata factory cannot tell which variant to build.
		return null;
	}
	
	/*
	 * Signal functions
	 */

	@Override
	public int func_71865_a(IBlockAccess world, int x, int y, int z, int side) {
		switch(world.func_72805_g(x, y, z)) {
		case RECEIVER:
			// The cast assumes the tile entity at a RECEIVER position is a
			// TileEntityWirelessReceiver. The side argument is ignored, and any positive value
			// gives full strength 15.
			TileEntityWirelessReceiver te = (TileEntityWirelessReceiver) world.func_72796_p(x, y, z);
			if (te == null) return 0;
			return te.getValue() > 0 ? 15 : 0;
		default: return 0;
		}
	}
	
	@Override
	public void func_71863_a(World world, int x, int y, int z, int blockId) {
		if (!world.field_72995_K) {
			switch(world.func_72805_g(x, y, z)) {
			case TRANSMITTER:
				TileEntityWirelessTransmitter te = (TileEntityWirelessTransmitter) world.func_72796_p(x, y, z);
				if (te == null) return;
				// func_72864_z is reduced to 1 or 0, so the transmitter only ever stores those two
				// values.
				int newValue = world.func_72864_z(x, y, z) ? 1 : 0;
				te.setValue(newValue);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void func_71847_b(World world, int x, int y, int z, Random random) {
		if (!world.field_72995_K) {
			switch(world.func_72805_g(x, y, z)) {
			case RECEIVER:
				// Only receivers schedule anything here, using the block's own id field_71990_ca.
				world.func_72851_f(x, y, z, field_71990_ca);
				break;
			default:
			}
		}
	}


	
	@Override
    public void func_71860_a(World world, int x, int y, int z, EntityLivingBase entityLiving, ItemStack stack) {
		if (!world.field_72995_K) {
	        switch(world.func_72805_g(x, y, z)) {
			case TRANSMITTER:
			case RECEIVER:
				TileEntityWireless te = (TileEntityWireless) world.func_72796_p(x, y, z);
				// init runs before the func_71863_a call below, so a transmitter's first value is
				// stored after the tile entity is set up.
				te.init();
				break;
			default:
				break;
	        }
			func_71863_a(world, x, y, z, 0);
		}
    }
}
