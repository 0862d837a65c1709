/*
 * Declares a form enum and a holder for two entities, a type, a since count and a form; only data
 * is held here.
 */
package ZalraNo.Seasons;

import net.minecraft.entity.Entity;

public class PIMan
{

	public enum Form
	{
		right_blank, left_blank, right_target, left_target
	}
	
	class PIEDat
	{
		Entity from;
		Entity to;
		int type;
		int since;
		
		Form form;
		
	}
	
}
