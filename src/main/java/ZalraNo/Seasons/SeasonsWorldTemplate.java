/*
 * Builds the settings used for new worlds from a template file and rewrites a readme that
 * describes the config files. On construction it reads the template file. When that file is
 * absent, it first creates it from the current state of every registered SeasonsModNBT object and
 * hands default settings to sinfo. Each registered object then reads its own sub-compound back
 * from the file. After the parent constructor gets sinfo.componentsfornow, randomizeSeasonal runs
 * and the readme is written.
 */
package ZalraNo.Seasons;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class SeasonsWorldTemplate  extends Seasons_WorldData.WorldSettings{

	protected SeasonsWorldTemplate() {
		// getTemplateNBT runs as the argument to super, so the file is loaded and the registered
		// objects are filled before the parent constructor receives the compound.
		super(getTemplateNBT());
		this.randomizeSeasonal();
		this.writeConfigReadMe();
	}
	private static NBTTagCompound getTemplateNBT() {
		loadTemplateNBTs();
		return SeasonsMod.instance.sinfo.componentsfornow;
	}
	private static void loadTemplateNBTs(){	
		try{
			File dataFile = SeasonsMod.getSaveSeasonWorldTemplate();
			if(!dataFile.exists()){
				// Defaults from WorldSettings(true) go to sinfo, not into the file; only the
				// registered objects' data is written to the template.
				SeasonsMod.instance.sinfo.set_save((new Seasons_WorldData.WorldSettings(true)).toNBT());
				NBTTagCompound templateCompound = new NBTTagCompound();
				for(int i=0;i<SeasonsNBT.ModsForNBT.size();i++){
					SeasonsModNBT seasonsmodnbt = (SeasonsModNBT)(SeasonsNBT.ModsForNBT.get(i));
					NBTTagCompound modCompound = templateCompound.func_74775_l(seasonsmodnbt.getClass().getSimpleName());
					templateCompound.func_74766_a(seasonsmodnbt.getClass().getSimpleName(), modCompound);
					seasonsmodnbt.saveModToNBT(modCompound);
				}
				CompressedStreamTools.func_74799_a(templateCompound, new FileOutputStream(dataFile));
			}
			// Whether it was just written or already existed, the file is read back, so values
			// edited in it reach the registered objects.
			NBTTagCompound compound = CompressedStreamTools.func_74796_a(new FileInputStream(dataFile));
			for(int i=0;i<SeasonsNBT.ModsForNBT.size();i++){
				SeasonsModNBT seasonsmodnbt = (SeasonsModNBT)(SeasonsNBT.ModsForNBT.get(i));
				seasonsmodnbt.readModFromNBT(compound.func_74775_l(seasonsmodnbt.getClass().getSimpleName()));
			}
		}catch (Exception exception){
			exception.printStackTrace();
		}
	}
	public static void writeConfigReadMe() {
		File readmeFile = SeasonsMod.getConfigReadmeSave();
		// FileWriter replaces any existing readme each time a template is built.
		try(final BufferedWriter out = new BufferedWriter(new FileWriter(readmeFile))){
			makeConfigReadme(out);
			out.close();
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	private static void makeConfigReadme(BufferedWriter out) throws IOException {
		out.append("About these files");	out.newLine();out.newLine();
		out.append("Seasons.wpvd contains version information. It is supposed to look meaningless.");out.newLine();
		out.append("SeasonsDataTemplate.dat contains setting that will be used in new worlds. Edit it with an NBT editor. Each tag is explained in the readme for the mod. The season and day will be randomized before it is used.");out.newLine();
		out.append("Settings.cfg contains basic settings for the mod. It can be edited with any text or word editor.");out.newLine();

	}
}
