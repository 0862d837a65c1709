// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: a block type.
// new Block(id, material) registers itself in field_71973_m[id] (a taken slot is an error, as in the game).
// The game's blocks here: stone 1, grass 2, dirt 3, flowing/still water 8/9, tall grass 31, dandelion 37,
// rose 38, fire 51, crops 59, farmland 60, snow layer 78, ice 79, snow block 80. They are in the SRG-named
// fields the mod reads and in the MCP-named static fields (grass, tallGrass, crops, snow, ice, blockSnow...)
// that BlockInstaller sets by reflection. The client (Main) puts the mod's seasonal blocks in their place.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.IPlantable;

public class Block
{
    /** blocksList */
    public static final Block[] field_71973_m = new Block[4096];

    /** soundGrassFootstep, soundGlassFootstep, soundSnowFootstep */
    public static final StepSound field_71965_g = new StepSound();
    public static final StepSound field_71974_j = new StepSound();
    public static final StepSound field_82509_m = new StepSound();

    public static Block stone = new Block(1, Material.rock).func_71848_c(1.5F).func_71864_b("stone").setTextureName("stone");
    public static BlockGrass grass = (BlockGrass) new BlockGrass(2).func_71848_c(0.6F).func_71884_a(field_71965_g).func_71864_b("grass");
    public static Block dirt = new Block(3, Material.ground).func_71848_c(0.5F).func_71864_b("dirt").setTextureName("dirt");
    /** waterMoving, waterStill */
    public static final Block field_71943_B = new BlockFlowing(8).func_71848_c(100.0F).func_71868_h(3).func_71864_b("water").setTextureName("water_flow");
    public static final Block field_71942_A = new BlockStationary(9).func_71848_c(100.0F).func_71868_h(3).func_71864_b("water").setTextureName("water_still");
    /** tallGrass */
    public static Block field_71962_X = new BlockTallGrass(31).func_71848_c(0.0F).func_71884_a(field_71965_g).func_71864_b("tallgrass");
    public static BlockTallGrass tallGrass = (BlockTallGrass) field_71962_X;
    /** plantYellow, plantRed */
    public static Block field_72097_ad = new BlockFlower(37).func_71848_c(0.0F).func_71884_a(field_71965_g).func_71864_b("flower").setTextureName("flower_dandelion");
    public static Block field_72107_ae = new BlockFlower(38).func_71848_c(0.0F).func_71884_a(field_71965_g).func_71864_b("rose").setTextureName("flower_rose");
    /** fire */
    public static final Block field_72067_ar = new BlockFire(51).func_71848_c(0.0F).func_71864_b("fire").setTextureName("fire");
    public static Block crops = new BlockCrops(59).func_71848_c(0.0F).func_71884_a(field_71965_g).func_71864_b("crops").setTextureName("wheat");
    public static Block tilledField = new BlockFarmland(60).func_71848_c(0.6F).func_71864_b("farmland").setTextureName("farmland");
    /** snow (the layer) */
    public static Block field_72037_aS = new BlockSnow(78).func_71848_c(0.1F).func_71884_a(field_82509_m).func_71864_b("snow").func_71868_h(0).setTextureName("snow");
    public static Block snow = field_72037_aS;
    /** ice */
    public static Block field_72036_aT = new BlockIce(79).func_71848_c(0.5F).func_71868_h(3).func_71884_a(field_71974_j).func_71864_b("ice").setTextureName("ice");
    public static Block ice = field_72036_aT;
    public static Block blockSnow = new BlockSnowBlock(80).func_71848_c(0.2F).func_71884_a(field_82509_m).func_71864_b("snow").setTextureName("snow");

    /** blockID */
    public final int field_71990_ca;
    public final Material blockMaterial;
    /** how much light the block takes away (255: none passes) */
    protected int lightOpacity;
    /** whether the world gives the block random ticks (func_71847_b) */
    protected boolean tickRandomly;
    private String unlocalizedName;
    private String textureName;
    /** blockIcon */
    protected Icon field_94336_cW;

    public Block(int id, Material material)
    {
        if (field_71973_m[id] != null)
        {
            throw new IllegalArgumentException("Slot " + id + " is already occupied by " + field_71973_m[id] + " when adding " + this);
        }
        blockMaterial = material;
        field_71973_m[id] = this;
        field_71990_ca = id;
        lightOpacity = func_71926_d() ? 255 : 0;
    }

    /** setHardness */
    public Block func_71848_c(float hardness)
    {
        return this;
    }

    /** setStepSound */
    public Block func_71884_a(StepSound sound)
    {
        return this;
    }

    /** setUnlocalizedName */
    public Block func_71864_b(String name)
    {
        unlocalizedName = name;
        return this;
    }

    /** setLightOpacity */
    public Block func_71868_h(int opacity)
    {
        lightOpacity = opacity;
        return this;
    }

    public int getLightOpacity()
    {
        return lightOpacity;
    }

    public Block setTextureName(String name)
    {
        textureName = name;
        return this;
    }

    public Block setTickRandomly(boolean value)
    {
        tickRandomly = value;
        return this;
    }

    public boolean getTickRandomly()
    {
        return tickRandomly;
    }

    /** isOpaqueCube */
    public boolean func_71926_d()
    {
        return true;
    }

    /** isCollidable */
    public boolean func_71935_l()
    {
        return true;
    }

    /** updateTick (random and scheduled ticks): nothing for a plain block. */
    public void func_71847_b(World world, int x, int y, int z, Random random)
    {
    }

    /** onNeighborBlockChange */
    public void func_71863_a(World world, int x, int y, int z, int neighborId)
    {
    }

    /** canBlockStay */
    public boolean func_71930_b(World world, int x, int y, int z)
    {
        return true;
    }

    // ---- drops ----

    /** The item id dropped (0: nothing); the block itself by default. */
    public int idDropped(int meta, Random random, int fortune)
    {
        return field_71990_ca;
    }

    public int quantityDropped(int meta, int fortune, Random random)
    {
        return 1;
    }

    public int damageDropped(int meta)
    {
        return 0;
    }

    /** getBlockDropped (Forge): quantityDropped stacks of idDropped. */
    public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int meta, int fortune)
    {
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        int count = quantityDropped(meta, fortune, world.field_73012_v);
        for (int i = 0; i < count; i++)
        {
            int id = idDropped(meta, world.field_73012_v, fortune);
            if (id > 0)
            {
                ret.add(new ItemStack(id, 1, damageDropped(meta)));
            }
        }
        return ret;
    }

    // ---- Forge ----

    public boolean isAirBlock(World world, int x, int y, int z)
    {
        return false;
    }

    public boolean isLeaves(World world, int x, int y, int z)
    {
        return false;
    }

    /** isFertile: soil that makes crops grow faster */
    public boolean isFertile(World world, int x, int y, int z)
    {
        return false;
    }

    /** canSustainPlant: whether the plant (a BlockFlower) grows on this block. */
    public boolean canSustainPlant(World world, int x, int y, int z, ForgeDirection direction, IPlantable plant)
    {
        return plant instanceof BlockFlower && ((BlockFlower) plant).canThisPlantGrowOnThisBlockID(field_71990_ca);
    }

    // ---- client: icons and colours ----

    /** registerIcons: the icon of the texture name */
    public void func_94332_a(IconRegister register)
    {
        field_94336_cW = register.func_94245_a(textureName == null ? "MISSING_ICON_TILE_" + field_71990_ca + "_" + unlocalizedName : textureName);
    }

    /** getIcon(side, meta) */
    public Icon func_71858_a(int side, int meta)
    {
        return field_94336_cW;
    }

    /** getBlockTexture: the icon for the block's metadata there */
    public Icon func_71895_b(IBlockAccess world, int x, int y, int z, int side)
    {
        return func_71858_a(side, world.func_72805_g(x, y, z));
    }

    /** getBlockColor */
    public int func_71933_m()
    {
        return 0xFFFFFF;
    }

    /** getRenderColor(meta) */
    public int func_71889_f_(int meta)
    {
        return 0xFFFFFF;
    }

    /** colorMultiplier at a position */
    public int func_71920_b(IBlockAccess world, int x, int y, int z)
    {
        return 0xFFFFFF;
    }

    public String toString()
    {
        return getClass().getSimpleName() + "[" + field_71990_ca + " " + unlocalizedName + "]";
    }
}
