package ZalraNo.util;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.network.rcon.RConConsoleSource;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * This class will hold world, x, y, and z coordinate info
 */
public class WorldlyLocation {
	public World world;
	public double fx, fy, fz;
	
	/**
	 * Int coordinates are widened to double without any offset.
	 */
	public WorldlyLocation(World world, int x, int y, int z){
		this.world = world;
		this.fx = x;
		this.fy = y;
		this.fz = z;
	}
	
	public WorldlyLocation(World world, double x, double y, double z){
		this.world = world;
		this.fx = x;
		this.fy = y;
		this.fz = z;
	}
	
	/**
	 * Returns the location info of the sender.<br>
	 * RCon and server console senders get a null world at 0, 0, 0; unknown senders give null.
	 */
	public static WorldlyLocation getWorldlyInfo(ICommandSender sender){
		// Stays null when the sender matches none of the types below.
		WorldlyLocation ret = null;
		// The checks run in order, so a sender of several types takes the first match.
		if(sender instanceof TileEntity){
			TileEntity sending = (TileEntity) sender;
			ret = new WorldlyLocation(sending.func_70314_l(), sending.field_70329_l, sending.field_70330_m, sending.field_70327_n);
		} else if (sender instanceof RConConsoleSource){
			// Console senders have no world, so callers must null-check world before using it.
			ret = new WorldlyLocation(null, 0, 0, 0);
		} else if(sender instanceof MinecraftServer){
			ret = new WorldlyLocation(null, 0, 0, 0);
		} else if(sender instanceof Entity){
			Entity sending = (Entity) sender;
			ret = new WorldlyLocation(sending.field_70170_p, sending.field_70165_t, sending.field_70163_u, sending.field_70161_v);
		}
		
		return ret;
	}
}
