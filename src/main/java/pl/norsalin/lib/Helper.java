/*
 * Casts an FML Player to EntityPlayer and returns a flag read from that player's world; anything
 * else throws ClassCastException.
 */
package pl.norsalin.lib;

import cpw.mods.fml.common.network.Player;

import net.minecraft.entity.player.EntityPlayer;

public class Helper {
	public static boolean isClient(Player player) {
		return ((EntityPlayer) player).field_70170_p.field_72995_K;
	}
}
