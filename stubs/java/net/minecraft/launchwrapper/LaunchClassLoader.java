// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: loads the game and
// mod classes itself from its URLs, passing each class's bytes through the registered transformers.
// Classes under the excluded prefixes (the JDK, ASM, the launch wrapper, and those added with
// addClassLoaderExclusion, such as the tweaker's own package) and classes not found on its URLs come
// from the parent class loader.
package net.minecraft.launchwrapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LaunchClassLoader extends URLClassLoader
{
    private final List<IClassTransformer> transformers = new ArrayList<IClassTransformer>();
    private final List<String> exclusions = new ArrayList<String>(Arrays.asList(
        "java.", "javax.", "sun.", "jdk.", "org.objectweb.asm.", "net.minecraft.launchwrapper."));

    public LaunchClassLoader(URL[] urls)
    {
        super(urls, LaunchClassLoader.class.getClassLoader());
    }

    /** Creates the named transformer (loaded through this loader) and applies it to every class loaded after. */
    public void registerTransformer(String className)
    {
        try
        {
            transformers.add((IClassTransformer) loadClass(className).getDeclaredConstructor().newInstance());
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException("could not create transformer " + className, e);
        }
    }

    /** Classes whose name starts with prefix (e.g. "ZalraNo.launch.") come from the parent loader. */
    public void addClassLoaderExclusion(String prefix)
    {
        exclusions.add(prefix);
    }

    @Override
    public void addURL(URL url)
    {
        super.addURL(url);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
    {
        for (String prefix : exclusions)
        {
            if (name.startsWith(prefix))
            {
                return getParent().loadClass(name);
            }
        }
        synchronized (getClassLoadingLock(name))
        {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null)
            {
                URL resource = findResource(name.replace('.', '/') + ".class");
                if (resource == null)
                {
                    return super.loadClass(name, resolve);
                }
                byte[] bytes = read(resource, name);
                for (IClassTransformer transformer : new ArrayList<IClassTransformer>(transformers))
                {
                    bytes = transformer.transform(name, name, bytes);
                }
                if (bytes == null)
                {
                    throw new ClassNotFoundException(name + " (a transformer returned no class)");
                }
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve)
            {
                resolveClass(loaded);
            }
            return loaded;
        }
    }

    private static byte[] read(URL resource, String name) throws ClassNotFoundException
    {
        try
        {
            InputStream in = resource.openStream();
            try
            {
                return in.readAllBytes();
            }
            finally
            {
                in.close();
            }
        }
        catch (IOException e)
        {
            throw new ClassNotFoundException(name, e);
        }
    }
}
