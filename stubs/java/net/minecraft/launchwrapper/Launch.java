// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: Mojang's launch
// wrapper. main(--tweakClass C [--gameDir D] [--assetsDir A] [--version V] [other args]) creates a
// LaunchClassLoader over the JVM class path, creates the tweaker through it (its package is left to the
// parent loader), calls acceptOptions(other args, D, A, V) and injectIntoClassLoader, then runs the
// main of getLaunchTarget() through the class loader with getLaunchArguments() plus --gameDir D.
package net.minecraft.launchwrapper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Launch
{
    public static LaunchClassLoader classLoader;

    public static void main(String[] args) throws Throwable
    {
        String tweakClass = null;
        File gameDir = new File(".");
        File assetsDir = null;
        String version = null;
        List<String> options = new ArrayList<String>();
        for (int i = 0; i < args.length; i++)
        {
            boolean hasValue = i + 1 < args.length;
            if (args[i].equals("--tweakClass") && hasValue)
            {
                tweakClass = args[++i];
            }
            else if (args[i].equals("--gameDir") && hasValue)
            {
                gameDir = new File(args[++i]);
            }
            else if (args[i].equals("--assetsDir") && hasValue)
            {
                assetsDir = new File(args[++i]);
            }
            else if (args[i].equals("--version") && hasValue)
            {
                version = args[++i];
            }
            else
            {
                options.add(args[i]);
            }
        }
        if (tweakClass == null)
        {
            System.err.println("usage: Launch --tweakClass CLASS [--gameDir DIR] [--assetsDir DIR] [--version NAME]");
            System.exit(1);
        }

        classLoader = new LaunchClassLoader(classPathURLs());
        Thread.currentThread().setContextClassLoader(classLoader);
        int dot = tweakClass.lastIndexOf('.');
        if (dot > 0)
        {
            classLoader.addClassLoaderExclusion(tweakClass.substring(0, dot + 1));
        }
        ITweaker tweaker = (ITweaker) Class.forName(tweakClass, true, classLoader).getDeclaredConstructor().newInstance();
        tweaker.acceptOptions(options, gameDir, assetsDir, version);
        tweaker.injectIntoClassLoader(classLoader);

        List<String> targetArgs = new ArrayList<String>(Arrays.asList(tweaker.getLaunchArguments()));
        targetArgs.add("--gameDir");
        targetArgs.add(gameDir.getPath());
        Class<?> target = Class.forName(tweaker.getLaunchTarget(), false, classLoader);
        try
        {
            target.getMethod("main", String[].class).invoke(null, (Object) targetArgs.toArray(new String[0]));
        }
        catch (InvocationTargetException e)
        {
            throw e.getCause();
        }
    }

    private static URL[] classPathURLs() throws MalformedURLException
    {
        List<URL> urls = new ArrayList<URL>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
        {
            if (entry.length() > 0)
            {
                urls.add(new File(entry).toURI().toURL());
            }
        }
        return urls.toArray(new URL[0]);
    }
}
