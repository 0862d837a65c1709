/*
 * A single item whose variants (0 placeholder, 1 feather, 2 snowflake) are stored in the NBT byte
 * "pong". The static table supplies each variant's name, icon, limits and tooltip lines.
 * makeLegitPItem stamps a stack with the world time ("plop"), the type and a seven-int code
 * ("ping") built from those values, the server name and a player name. Use, tooltip and per-player
 * icon lookups rebuild that code from the stack's own tags and the current player's name, and
 * accept the variant only on a full match. A matching feather adds upward and forward speed, and a
 * matching snowflake fires a frost explosion on the server.
 */
package ZalraNo.Seasons;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Icon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class PItems extends Item
{
	public static PItems instance;
	
	/**
	 * One row of the variant table, indexed by the type byte stored in a stack's tags.
	 */
	private static class PIData
	{
		String name;
		String imageLocation;
		int maxDamage;
		int maxStack;
		String[] desc;
		
		@SideOnly(Side.CLIENT)
		Icon image;
	}
	
	/**
	 * The index is the type byte; in the methods that catch errors, an out-of-range type throws
	 * and falls back to row 0.
	 */
	static PIData[] data = new PIData[3];
	static
	{
		for (int cur=0; cur<data.length; ++cur)
			data[cur] = new PIData();
		
			data[0].name = "WorkInProgress";
			data[0].imageLocation = "seasonsmod:WIP";
			data[0].maxStack = data[0].maxDamage = 1;
			data[0].desc = new String[]{"A work in progress item.", "Might as well chuck it...", "Maybe someone else could", "have a use for it?"};
			
			data[1].name = "PonyFeather";
			data[1].imageLocation = "seasonsmod:BlueFeather";
			data[1].maxStack = data[1].maxDamage = 1;
			data[1].desc = new String[]{"A light blue pegasus feather", "blessed with a limited power of flight."};
			
			data[2].name = "Snowflake";
			data[2].imageLocation = "seasonsmod:Snowflake";
			data[2].maxStack = data[2].maxDamage = 1;
			data[2].desc = new String[]{"A surprisingly strong snowflake", "made by a pegasus. It is", "infused with a frosty power."};
	}
	
	/**
	 * Each construction overwrites the static instance, so other code reaches the most recently
	 * built PItems.
	 */
	public PItems(int id)
	{
		super(id); //this is the item itemID
		this.func_77627_a(true);
		this.func_77656_e(0);
		PItems.instance = this;
	}
	
	/**
	 * The code is seeded with player's name and the current server name, so isLegit later succeeds
	 * only for that name on a server that reports the same name.
	 */
	public ItemStack makeLegitPItem(World world, EntityPlayer player, byte type, EntityPlayer me)
	{
		ItemStack it = new ItemStack(this);
		it.field_77994_a = 1;
		NBTTagCompound nbt = new NBTTagCompound();
		// The world time is both stored and used as a seed, so isLegit must read back exactly this
		// value to rebuild the code.
		long made = world.func_82737_E();
		nbt.func_74772_a("plop", made);
		nbt.func_74783_a("ping", makeAuthentication(type, made, this.getServerName(), player.field_71092_bJ));
		nbt.func_74774_a("pong", type);
		it.func_77982_d(nbt);
		it.func_77964_b(0);
		it.field_77994_a = 1;
		
		StringBuilder build = new StringBuilder();
		build.append("\u00a7b");
		build.append("<Seasons> ");
		build.append(player.field_71092_bJ);
		build.append(" killed you/me, and was awarded a ");
		build.append("\u00a7o");
		build.append(data[type].name);
		build.append("\u00a7r");
		build.append("\u00a7b");
		build.append(" (type ");
		build.append(type);
		build.append(")");
		
		return it;
	}
	
	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer entityplayer)
	{
		int type = 0;
		try
		{
			// Type 0 is the placeholder and has no action; a missing tag or a failed check lands
			// in the catch and leaves the stack as it is.
			type = itemstack.func_77978_p().func_74771_c("pong");
			if (type == 0)
				return itemstack;
			boolean legit = this.isLegit(itemstack, type, entityplayer.field_71092_bJ);
			if (!legit)
				return itemstack;
		}
		catch (Throwable e)
		{
			return itemstack;
		}
		
		boolean isServer = FMLCommonHandler.instance().getEffectiveSide().isServer();
		
		switch(type)
		{
		case 1: //pony feather
			
			// The feather is consumed on both sides, while the snowflake changes the stack only on
			// the server.
			itemstack.field_77994_a --;
			
			entityplayer.field_70181_x += 0.8D;
			
			final double horizontalConstant = 0.7D;
			// Both angles are converted from degrees to radians; -sin(first)*cos(second) and
			// cos(first)*cos(second) give the facing direction on the ground plane, scaled by 0.7.
			// For example, angles 0 and 0 give X 0 and Z 0.7, and a second angle of -90 gives
			// almost no horizontal push.
			double Xfactor = (-MathHelper.func_76126_a((float)(entityplayer.field_70177_z / 180.0F * Math.PI)) *
					MathHelper.func_76134_b((float)(entityplayer.field_70125_A / 180.0F * Math.PI))) * horizontalConstant;
			double Zfactor = (MathHelper.func_76134_b((float)(entityplayer.field_70177_z / 180.0F * Math.PI)) *
					MathHelper.func_76134_b((float)(entityplayer.field_70125_A / 180.0F * Math.PI))) * horizontalConstant;
			
			entityplayer.field_70159_w += Xfactor;
			entityplayer.field_70179_y += Zfactor;
			
			entityplayer.field_70143_R -= 4.00F;
			
			break;
			
		case 2: //snowflake
			
			if(isServer)
			{
				itemstack.field_77994_a --;
				
				//something like frost nova
				entityplayer.func_70066_B();
				if (entityplayer.field_70160_al)
					entityplayer.field_70143_R -= 2.00F;
				entityplayer.func_70066_B();
				
				// Strength 10; the explosion is built and both of its stages run straight away.
				FrostExplosion boom = new FrostExplosion(world, entityplayer, 10F); //strong
				boom.func_77278_a();
				boom.func_77279_a(true);
			}
			
			break;
		default:
			
		}
		
		return itemstack;
	}
	
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isSelected)
	{
	}
	
	
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
    {
		try
		{
			// A matching stack shows its own variant's lines; anything else, including a missing
			// tag or an out-of-range type, shows the placeholder text.
			int type = stack.func_77978_p().func_74771_c("pong");
			boolean legit = this.isLegit(stack, type, player.field_71092_bJ);
			if (legit)
			{
				String[] desc = data[type].desc;
				for (String each : desc)
					list.add(each);
				return;
			}
		}
		catch (Throwable e){}
		
		String[] desc = data[0].desc;
		
		for (String each : desc)
			list.add(each);
    }
    
	@SideOnly(Side.CLIENT)
    public boolean func_77636_d(ItemStack stack)
    {
    	return stack.func_77948_v();
    }
    
    public EnumRarity func_77613_e(ItemStack stack)
    {
    	// Every variant shows the highest rarity.
    	return EnumRarity.epic;
    }
    
    public void onUsingItemTick(ItemStack stack, EntityPlayer player, int count)
    {
    }
	
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
	{
		// Runs the same checks as the use handler, but every path returns false.
		int type = 0;
		try
		{
			type = stack.func_77978_p().func_74771_c("pong");
			if (type == 0)
				return false;
			boolean legit = this.isLegit(stack, type, player.field_71092_bJ);
			if (!legit)
				return false;
		}
		catch (Throwable e)
		{
			return false;
		}
		
		int damagevalue = stack.func_77960_j();

		switch(damagevalue)
		{
		default:
		}
		
		return false;
	}
	
	public Entity createEntity(World world, Entity location, ItemStack itemstack)
	{
		return null;
	}
	
	public boolean hasCustomEntity(ItemStack stack)
	{
		return false;
	}
	
	@SideOnly(Side.CLIENT)
    public void func_94581_a(IconRegister iconRegister)
    {
		// Every row's icon is loaded, so lookups work for any index in the table.
		for (PIData iDat : PItems.data)
			iDat.image = iconRegister.func_94245_a(iDat.imageLocation);
    }
	
	
	@SideOnly(Side.CLIENT)
	public Icon func_77650_f(ItemStack stack)
    {
        // Reads the type tag without checking the code; a stack with no tags, or without the tag,
        // shows the placeholder.
        if (stack.func_77942_o())
        {
        	 NBTTagCompound nbt = stack.func_77978_p();
        	 if(nbt.func_74764_b("pong"))
        	 {
        		 int type = nbt.func_74771_c("pong");
        		 return data[type].image;
        	 }
        }
        return data[0].image;
    }
    
    @SideOnly(Side.CLIENT)
    public Icon getIcon(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining)
    {
    	try
    	{
    		// Unlike the tag-only lookup above, this shows a variant icon only when the code
    		// matches the viewing player's name.
    		int type = stack.func_77978_p().func_74771_c("pong");
    		boolean legit = this.isLegit(stack, type, player.field_71092_bJ);
    		if (legit)
    			return data[type].image;
    	}
    	catch (Throwable e)
    	{
    		e.printStackTrace();
    	}
    	
    	return data[0].image;
    }
    
    public int getEntityLifespan(ItemStack itemStack, World world)
    {
    	// Every dropped stack of this item gets a fixed lifespan of 600.
    	return 600;
    }
    
    public int getMaxDamage(ItemStack stack)
    {
    	// Stacks without tags use row 0; otherwise the pong byte picks the row.
    	int type = stack.func_77942_o() ? stack.func_77978_p().func_74771_c("pong") : 0;
    	return PItems.data[type].maxDamage;
    }
    
    /**
     * Deterministic: the same type, time, server name and user name always give the same seven
     * ints, which is what lets isLegit recompute and compare them. Each slot draws from
     * differently seeded Random streams, and the draws must stay in this order because every call
     * advances its stream.
     */
    private int[] makeAuthentication(int type, long worldtime, String servername, String username)
    {
    	int[] authent = new int[7];
    	Random rand1 = new Random(worldtime);
    	Random rand2 = new Random(type);
    	Random rand3 = new Random(worldtime - type);
    	Random rand4 = new Random(rand3.nextLong());
    	Random rand5 = new Random(this.minceString(servername));
    	Random rand6 = new Random(this.minceString(username));
    	
    	byte[] bytes = new byte[8];
    	
    	rand1.nextBytes(bytes);
    	
    	// The smallest and largest absolute byte values are each floored to 3, so shiftA-1 is at
    	// least 2 and the modulo cannot divide by zero; a smallest of 5 and a largest of 90 give
    	// shift 90 % 4 = 2.
    	int shiftA = this.getSmallest_Absolute(bytes);
    	if (shiftA < 3)
    		shiftA = 3;
    	int shiftB = this.getBiggest_Absolute(bytes);
    	if (shiftB < 3)
    		shiftB = 3;
    	int shift = shiftB % (shiftA-1);
    	int auth1 = -1;
    	// rand2 is advanced shift times, and auth1 keeps the draw at index shift/2, which exists
    	// only for an even shift; an odd shift or zero leaves auth1 at -1.
    	for (int cur=0; cur<shift; ++cur)
    	{
    		int temp = rand2.nextInt();
    		if (shift/2d == cur)
    			auth1 = temp;
    	}
    	authent[0] = auth1;
    	
    	// nextInt(bound) throws IllegalArgumentException for a bound of zero or below; the use,
    	// tooltip and icon paths catch this and fall back.
    	authent[1] = rand4.nextInt(Math.abs(rand1.nextInt()));
    	authent[2] = rand5.nextInt(Math.abs(auth1 + rand4.nextInt()));
    	authent[3] = rand3.nextInt();
    	authent[4] = rand5.nextInt();
    	
    	authent[5] = rand2.nextInt(Math.abs(rand3.nextInt((int)(Math.abs(rand1.nextInt()) * rand5.nextDouble()))));
    	authent[6] = rand6.nextInt();
    	
    	return authent;
    }
    
    private long minceString(String string)
    {
    	// The length plus each char code times its 1-based position; "ab" gives 2 + 1*97 + 2*98 =
    	// 295.
    	long ret = 1 * string.length();
    	char[] chars = string.toCharArray();
    	int mult = 1;
    	
    	for (char each : chars)
    	{
    		ret += mult * Character.valueOf(each);
    		++mult;
    	}
    	
    	return ret;
    }
    
    /**
     * True only when both arrays have the same length and equal entries at every index.
     */
    private boolean match(int[] set1, int[] set2)
    {
    	int size = set1.length;
    	if (set2.length != size)
    		return false;
    	
    	for (int cur=0; cur<size; ++cur)
    		if (set1[cur] != set2[cur])
    			return false;
    	
    	return true;
    }
    
    /**
     * Like match, but a difference in the last slot is ignored; slot 6 is the user-name draw, so
     * codes compare regardless of the player name.
     */
    private boolean match_notLast(int[] set1, int[] set2)
    {
    	int size = set1.length;
    	if (set2.length != size)
    		return false;
    	
    	for (int cur=0; cur<size; ++cur)
    		if (set1[cur] != set2[cur])
    			if (cur+1 != size)
    				return false;
    	
    	return true;
    }
    
    
    private int getSmallest(int... values)
    {
    	// Starts from the first value, so an empty argument list throws.
    	int cur = values[0];
    	
    	for (int next : values)
    		if (next < cur)
    			cur = next;
    	
    	return cur;
    }
    
    private int getSmallest(byte... values)
    {
    	int cur = values[0];
    	
    	for (int next : values)
    		if (next < cur)
    			cur = next;
    	
    	return cur;
    }
    
    private int getSmallest_Absolute(byte... values)
    {
    	// Absolute values are taken after widening to int, so the byte -128 counts as 128.
    	int cur = Math.abs(values[0]);
    	
    	for (int next : values)
    		if (Math.abs(next) < cur)
    			cur = Math.abs(next);
    	
    	return cur;
    }
    
    private int getBiggest_Absolute(byte... values)
    {
    	int cur = Math.abs(values[0]);
    	
    	for (int next : values)
    		if (Math.abs(next) > cur)
    			cur = Math.abs(next);
    	
    	return cur;
    }
    
    private static String getServerName()
    {
    	// A server that reports no name is treated as "SSP", so it produces the same codes as a
    	// server actually named SSP.
    	String name = MinecraftServer.func_71276_C().func_71277_t();
    	if (name == null)
    		return "SSP";
    	return name;
    }
    
    private boolean isLegit(ItemStack stack, int type, String player)
    {
    	// Rebuilds the code from the stack's own time tag and the given player's name; a stack
    	// made for another name fails the match.
    	int[] authStack = stack.func_77978_p().func_74759_k("ping");
    	long creation = stack.func_77978_p().func_74763_f("plop");
    	int[] authMade = this.makeAuthentication(type, creation, PItems.getServerName(), player);
    	
    	return this.match(authStack, authMade);
    }
    
    private boolean isLegit(ItemStack stack, int type)
    {
    	// Takes the name from a different server call, uses an empty user name, and ignores the
    	// last slot, which holds the user-name draw.
    	int[] authStack = stack.func_77978_p().func_74759_k("ping");
    	long creation = stack.func_77978_p().func_74763_f("plop");
    	int[] authMade = this.makeAuthentication(type, creation, MinecraftServer.func_71276_C().func_71211_k(), "");
    	
    	return this.match_notLast(authStack, authMade);
    }
	
}
