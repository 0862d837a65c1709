// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: the client program
// (WPLTweaker's launch target): the game with the mod installed inside it, so its seasonal blocks stand
// at their ids. It loads the mod on the client side, starts the integrated server with one world in
// <gameDir>/saves and has a local player, an op as in single-player with cheats, join it.
package net.minecraft.client.main;

import ZalraNo.Seasons.BlockAutumnFlower;
import ZalraNo.Seasons.BlockSeasonCrops;
import ZalraNo.Seasons.BlockSeasonIce;
import ZalraNo.Seasons.BlockSeasonSnow;
import ZalraNo.Seasons.BlockSeasonSnowTile;
import ZalraNo.Seasons.BlockSeasonTallGrass;
import ZalraNo.Seasons.BlockSeasonVine;
import ZalraNo.Seasons.BlockSpringGrass;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.util.concurrent.Callable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockGrass;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.HostConsole;
import net.minecraft.world.World;
import net.minecraft.world.WorldProviderSurface;

public class Main extends HostConsole
{
	public final Minecraft mc;
	public EntityPlayerMP player;

	public Main(File gameDir, String username)
	{
		super(Side.CLIENT);
		mc = new Minecraft(gameDir);
		installModBlocks();
		loadMod();
		mc.refreshResources();
		createServer(new File(gameDir, "saves"));
		startServer();
		final String name = username;
		player = onServer(new Callable<EntityPlayerMP>()
		{
			public EntityPlayerMP call()
			{
				server.addOp(name);
				EntityPlayerMP joined = new EntityPlayerMP(server, world, name);
				world.func_72838_d(joined);
				return joined;
			}
		});
		mc.field_71441_e = new WorldClient("world", new WorldProviderSurface());
		mc.field_71441_e.func_72877_b(world.func_72820_D());
		mc.field_71439_g = new EntityClientPlayerMP(mc.field_71441_e, username);
		mc.field_71441_e.field_73010_i.add(mc.field_71439_g);
		Loader.clientLoggedIn();
	}

	/**
	 * The game as installed with the mod inside minecraft.jar: its seasonal block classes at the ids
	 * they stand for, built as the game builds its own blocks there, and the Block fields naming them.
	 */
	private static void installModBlocks()
	{
		for (int id : new int[] {2, 31, 37, 38, 59, 78, 79, 80})
			Block.field_71973_m[id] = null;
		Block.grass = (BlockGrass) new BlockSpringGrass(2).func_71848_c(0.6F).func_71884_a(Block.field_71965_g).func_71864_b("grass");
		Block.tallGrass = (BlockTallGrass) (Block.field_71962_X = new BlockSeasonTallGrass(31).func_71848_c(0.0F).func_71884_a(Block.field_71965_g).func_71864_b("tallgrass"));
		Block.field_72097_ad = new BlockAutumnFlower(37).func_71848_c(0.0F).func_71884_a(Block.field_71965_g).func_71864_b("flower").setTextureName("flower_dandelion");
		Block.field_72107_ae = new BlockAutumnFlower(38).func_71848_c(0.0F).func_71884_a(Block.field_71965_g).func_71864_b("rose").setTextureName("flower_rose");
		Block.crops = new BlockSeasonCrops(59).func_71848_c(0.0F).func_71884_a(Block.field_71965_g).func_71864_b("crops").setTextureName("wheat");
		Block.snow = Block.field_72037_aS = new BlockSeasonSnowTile(78).func_71848_c(0.1F).func_71884_a(Block.field_82509_m).func_71864_b("snow").func_71868_h(0).setTextureName("snow");
		Block.ice = Block.field_72036_aT = new BlockSeasonIce(79).func_71848_c(0.5F).func_71868_h(3).func_71884_a(Block.field_71974_j).func_71864_b("ice").setTextureName("ice");
		Block.blockSnow = new BlockSeasonSnow(80).func_71848_c(0.2F).func_71884_a(Block.field_82509_m).func_71864_b("snow").setTextureName("snow");
		new BlockSeasonVine(106).func_71848_c(0.2F).func_71884_a(Block.field_71965_g).func_71864_b("vine");
	}

	/**
	 * The server's tick, then the client's: its tick handlers, its world (the mod's edited
	 * WorldClient hands each tick to the proxy's tick handler), its animated textures, and a render
	 * tick.
	 */
	@Override
	public void tick()
	{
		serverTick();
		TickRegistry.runTickStart(Side.CLIENT, TickType.CLIENT);
		mc.field_71441_e.tick();
		ZalraNo.Seasons.SeasonsMod.proxy.getClientTickHandler().alternateWorldTick(mc.field_71441_e);
		mc.tickTextures();
		TickRegistry.runTickEnd(Side.CLIENT, TickType.CLIENT);
		TickRegistry.runTick(Side.CLIENT, TickType.RENDER, Float.valueOf(0F));
	}

	@Override
	protected ICommandSender commandSender()
	{
		return player;
	}

	/** hold ID [META] and use: the item in both players' hands, right-clicked on the client, then on the server. */
	@Override
	protected boolean handleOther(String[] words)
	{
		if (words[0].equals("hold"))
		{
			int meta = words.length > 2 ? num(words, 2) : 0;
			hold(mc.field_71439_g, new ItemStack(num(words, 1), 1, meta));
			hold(player, new ItemStack(num(words, 1), 1, meta));
		}
		else if (words[0].equals("use"))
		{
			use(mc.field_71439_g, mc.field_71441_e);
			onServer(new Callable<Object>()
			{
				public Object call()
				{
					use(player, world);
					return null;
				}
			});
		}
		else
			return super.handleOther(words);
		return true;
	}

	private static void hold(EntityPlayer who, ItemStack stack)
	{
		who.field_71071_by.field_70462_a[who.field_71071_by.field_70461_c] = stack;
	}

	private static void use(EntityPlayer who, World where)
	{
		ItemStack stack = who.func_71045_bC();
		if (stack != null)
			who.field_71071_by.field_70462_a[who.field_71071_by.field_70461_c] = stack.func_77973_b().func_77659_a(stack, where, who);
	}

	/** Arguments: --gameDir DIR, --username NAME (and the launcher's others, ignored). */
	public static void main(String[] args) throws Exception
	{
		String username = "Player";
		for (int i = 0; i + 1 < args.length; i++)
		{
			if (args[i].equals("--username"))
				username = args[i + 1];
		}
		new Main(gameDir(args), username).readConsole();
	}
}
