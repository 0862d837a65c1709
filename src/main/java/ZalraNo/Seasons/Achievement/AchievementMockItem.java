/*
 * Supplies the icons for achievements through item damage values. During its static setup,
 * Achievements calls addIconName_Next to append a texture name and uses the returned index as the
 * damage of an ItemStack. func_94581_a then freezes the name list, registers each name with the
 * IconRegister it is given, and func_77617_a maps a damage index back to its Icon. Every name must
 * be added before registration, since a later add throws.
 */
package ZalraNo.Seasons.Achievement;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.item.Item;
import net.minecraft.util.Icon;

//Item whose damage values only serve as achievement icons
public class AchievementMockItem extends Item
{
	private static AchievementMockItem instance;
	public static AchievementMockItem getInstance()
	{
		return instance;
	}
	
	public AchievementMockItem(int id)
	{
		super(id);
		instance = this;
		iconNames = new ArrayList<String>();
	}

	public boolean func_77614_k()
	{
		return true;
	}
	
	boolean convertednamesToIcons = false;
	//use many times to add
	
	private List<String> iconNames;
	public int addIconName_Next(String iconName)
	{
		if(convertednamesToIcons)
		{
			throw new IllegalArgumentException();
		}
		iconNames.add(iconName);
		// The index is the name's position in the list, e.g. the first name gives 0; it becomes
		// the stack damage and later indexes icons.
		return iconNames.size()-1;
	}
	
	private ArrayList<Icon> icons;
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IconRegister iconRegister)
    {
	 	if(!convertednamesToIcons)
	 	{
	 		convertednamesToIcons=true;
	 		iconNames=Collections.unmodifiableList(iconNames);
	 	}
		icons=new ArrayList<Icon>();
		Iterator<String> iter=iconNames.iterator();
		while(iter.hasNext())
		{
			icons.add(iconRegister.func_94245_a(iter.next()));
		}	
    }
	public Icon func_77617_a(int index)
	{
		return icons.get(index);
	}
}
