/*
 * Rewrites classes as they load by taking replacement class files out of mod archives in the
 * game's mods folder and passing them to AnnotationManager. doModificationLoadingStuff must run
 * first: it creates the mods folder under gameDirectory, fills modsToLoad with the .wpm archives
 * whose WPM.info names this game version, and puts any companion .nmf archive on the class
 * loader's path. After that, transform opens edits on each class's bytes, asks getTransforms for
 * an entry at the same path in every listed archive, and adds each one with its mod name. It
 * returns whatever endEdits produces. Shared state lives in static fields set by WPLTweaker.
 */
package ZalraNo.launch;

import ZalraNo.launch.annotationImplementation.AnnotationManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.launchwrapper.LaunchClassLoader;

public class WPLClassTransformer implements IClassTransformer
{
    public static LaunchClassLoader launchClassLoader;
    public byte[] transform(String name, String transformedName, byte[] bytes)
    {
    	//make sure we have something we can modify
    	if (bytes==null)
    	{
    		// There is nothing to edit, so a null class stays null.
    		return null;
    	}
    	
    	//make sure we have to do stuff
    	if (modsToLoad==null)
    	{
    		System.out.println("no modsToLoad. "+transformedName);
    		// modsToLoad stays null until doModificationLoadingStuff runs, so classes loaded
    		// before that pass through untouched.
    		return bytes;
    	}
    	
    	//start editing
    	AnnotationManager.instance.startEdits(bytes);
    	
    	//tell the class transformer to edit this class, if the classes exist in one of the mods
    	List<ModTransformation> transforms=getTransforms(name, transformedName);
    	Iterator<ModTransformation> iter=transforms.iterator();
    	while (iter.hasNext())
    	{
    		ModTransformation transform=iter.next();
    		// Mods are added in the order modsToLoad lists them, one for each archive that holds
    		// this class.
    		AnnotationManager.instance.addEdits(transform.modClass, transform.modName);
    	}
    	
    	//finish editing
    	return AnnotationManager.instance.endEdits();
    }
    
    /**
     * Stays true unless detectForge finds the FML remapping adapter class.
     */
    boolean noForge=true;
    boolean detectForge=true;
    
    void detectForge()
    {
    	try
    	{
    		Class.forName("cpw.mods.fml.common.asm.transformers.deobf.FMLRemappingAdapter");
    		noForge=false;
    	}
    	catch (Throwable e)
    	{
    		// Any failure to load that class, linkage errors included, counts as no Forge.
    		noForge=true;
    	}
    }
    
    
    /**
     * Opens each archive in modsToLoad in turn and collects a ModTransformation for each one
     * holding a class file at the path of transformedName; archives that are missing, not plain
     * files, or not valid zips are logged and skipped, so the returned list may be empty but is
     * never null.
     */
    public List<ModTransformation> getTransforms(String name, String transformedName)
    {
    	//setup the file
    	LinkedList<ModTransformation> changes = new LinkedList<ModTransformation>();
    	
    	for (String eachmod:this.modsToLoad)
    	{
	    	File modZip = new File(modsFolder,eachmod);
	    	
	    	//if we have a file that exists
	    	if (modZip.exists() && modZip.isFile())
	    	{
		    	//open the file
	    		try (ZipFile mod=new ZipFile(modZip))
	    		{
			    	
			    	//restructure name
			    	String[] parts=transformedName.split("[.]");
			    	// Zip entries use slash paths, so for example net.minecraft.Foo becomes
			    	// net/minecraft/Foo.class.
			    	StringBuilder recombine=new StringBuilder();
			    	recombine.append(parts[0]);
			    	for (int cur=1;cur<parts.length;cur++)
			    	{
			    		recombine.append('/').append(parts[cur]);
			    	}
			    	recombine.append(".class");
	
			    	//get the entry, if it exists. if not, move on about your life.
			    	ZipEntry file = mod.getEntry(recombine.toString());
			    	if (file != null) 
			    	{
			    		System.out.println("mod has changes for class '"+name+"'("+transformedName+")");
			    		
			    		//if it does, extract it and add it.
			    		int size = (int)file.getSize();
			    		byte[] code=new byte[size];
			    		
			    		InputStream stream=mod.getInputStream(file);
			
			    		// since read(byte[]) may not always return all in one go, we look for the end after each read 
			    		// (we can get back less bytes than requested even if there are more to read that were silently withheld)
			    		for (int offset = 0, read; (read=stream.read(code, offset, size - offset)) > 0; offset+=read); 
			    		// The read loop ends once the buffer is full, because a zero-length read
			    		// returns 0, or when the stream ends.
			    		changes.add(new ModTransformation(code,eachmod));
			    		mod.close();
			    		System.out.println("added a mod for class '"+name+"'("+transformedName+")");
			    	}
			    	else
			    	{
			    		mod.close();
			    	}
	    		}
	    		catch (ZipException e)
	    		{
	    			// A non-zip file raises ZipException, while other read errors only print a
	    			// trace; either way the loop moves on to the next mod.
	    			WPLTweaker.log("The mod '" + modZip.getAbsolutePath() + "' is not valid. Skipping...");
	    		}
	    		catch (IOException err)
	    		{
	    			err.printStackTrace();
	    		}
	    	}
	    	else
	    	{
	    		WPLTweaker.log("The mod '" + modZip.getAbsolutePath() + "' is not valid. Skipping...");
	    	}
    	}
    	// An empty modsToLoad means no .wpm archive passed WPMFileFilter.
    	if (this.modsToLoad.length==0)
    	{
    		System.out.println("no mods added");
    	}
    	return changes;
    }
    
    /**
     * Pairs a mod's replacement class bytes with the name of the archive file they came from.
     */
    public static class ModTransformation
    {
    	public byte[] modClass;
    	public String modName;
    	ModTransformation(byte[] modClass, String modName)
    	{
    		this.modClass=modClass;
    		this.modName=modName;
    	}
    }
    
    
    /**
     * Archive names relative to modsFolder, as accepted by WPMFileFilter; null until
     * doModificationLoadingStuff runs.
     */
    static String[] modsToLoad;
    
    public static File gameDirectory;
    public static File modsFolder;
    public static File assetsDirectory;
    public static String profile;
    /**
     * Must equal the second line of an archive's WPM.info for that archive to be loaded.
     */
    public static String MCVersion="1.6.4";
    public static LaunchClassLoader classLoader;
    public static final int[] WPMLHighestVersion={0, 1};
    
    
    /**
     * Needs gameDirectory and classLoader set first, which WPLTweaker ensures by calling this only
     * after both of its setup methods have run.
     */
    public static void doModificationLoadingStuff()
    {
    	WPLClassTransformer.modsFolder=new File(gameDirectory,"mods");
    	if (!WPLClassTransformer.modsFolder.exists())
    	{
    		WPLClassTransformer.modsFolder.mkdirs();
    	}
    	modsToLoad=WPLClassTransformer.modsFolder.list(new WPMFileFilter());
    	for (String eachMod:modsToLoad)
    	{
    		// The filter guarantees a .wpm ending in any case, so dropping three characters keeps
    		// the dot: Foo.wpm gives Foo. and then Foo.nmf or Foo.NMF.
    		String test=eachMod.subSequence(0, eachMod.length()-3).toString();
    		File ftest1=new File(modsFolder, test+"nmf");
    		File ftest2=new File(modsFolder, test+"NMF");
    		File use=null;
    		if (ftest1.exists())
    		{
    			use=ftest1;
    		}
    		else if (ftest2.exists())
    		{
    			use=ftest2;
    		}
    		if (use!=null)
    		{
    			try
    			{
	    			System.out.println("WPM has a second half");
	    			// Putting the companion archive on the class loader's search path lets its
	    			// classes load along with the game.
	    			classLoader.addURL(use.toURI().toURL());
	    			System.out.println("WPM second half added");
    			}
    			catch (MalformedURLException e)
    			{
    				e.printStackTrace();
    			}
    		}
    		else
    		{
    			System.out.println("WPM does not have a second half. not adding one.");
    			System.out.println(new File(modsFolder, eachMod));
    			System.out.println(ftest1);
    		}
    	}
    }
    
    static class WPMFileFilter implements FilenameFilter
	{
		@Override
		public boolean accept(File dir, String name)
		{
			// The extension check ignores case, so Mod.WPM also qualifies.
			if (name.toLowerCase().endsWith(".wpm"))
			{
				try
				{
					ZipFile file=new ZipFile(new File(dir, name));
					ZipEntry infoFile=file.getEntry("WPM.info");
					if (infoFile!=null)
					{
						InputStream info=file.getInputStream(infoFile);
						BufferedReader binfo=new BufferedReader(new InputStreamReader(info));
						// The first line of WPM.info is skipped and only the second is compared; a
						// file with fewer lines yields null, which never matches.
						binfo.readLine();
						String MCv=binfo.readLine();
						if (WPLClassTransformer.MCVersion.equals(MCv))
						{
							file.close();
							return true;
						}
						else
						{
							System.out.println("tested wpml file, but it's for wrong MC version");
						}
					}
					else
					{
						System.out.println("testing wpml file. is zip, but no WPM.info");
					}
					file.close();
				}
				catch (Exception e)
				{
					// An unreadable zip or any other failure rejects the file.
					e.printStackTrace(System.out);
					System.out.println("tested file, but something isn't right ("+name+").");
				}
			}
			else
			{
				System.out.println("tested file, but name isn't right ("+name+").");
			}
			return false;
		}
	}
}
