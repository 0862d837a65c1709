/*
 * Tests the WPL launcher by compiling Java sources at test time into fresh directories and packing
 * the classes into mod archives. One test boots the full client through Launch.main with
 * WPLTweaker and scripts its console through System.in. It then checks that only the well-formed
 * .wpm for the matching game version is loaded and that its patched command reaches a class from a
 * companion .nmf. The other test drives AnnotationManager directly: startEdits with the game
 * class, then addEdits once per mod in order, then endEdits for the merged bytes. It loads the
 * merged class in its own class loader and inspects it by reflection.
 */
package ZalraNo.launch;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.tools.ToolProvider;

import org.junit.Test;

import ZalraNo.Seasons.Game;
import ZalraNo.launch.annotationImplementation.AnnotationManager;
import net.minecraft.launchwrapper.Launch;

public class WPLTest
{
	/** Compiles each source (file named after its first class) against the project into a new directory. */
	static File compile(String... sources) throws IOException
	{
		File dir = Game.newDir();
		List<String> args = new ArrayList<String>(Arrays.asList("-d", dir.getPath(), "-cp", System.getProperty("java.class.path")));
		for (String source : sources)
		{
			// The regex takes the word after the first "class ", so PATCH becomes Version.java and
			// GAME becomes T.java.
			File file = new File(dir, source.replaceAll("(?s).*?class (\\w+).*", "$1") + ".java");
			Files.writeString(file.toPath(), source);
			args.add(file.getPath());
		}
		// The null streams use the defaults, and requiring exit code 0 turns any compile error
		// into a test failure.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
		return dir;
	}

	static byte[] bytes(File dir) throws IOException
	{
		// Every GAME and mod source declares w.T, so each compiled directory holds its class at
		// this one path.
		return Files.readAllBytes(new File(dir, "w/T.class").toPath());
	}

	static void zip(File to, File dir, String info, String entry) throws IOException
	{
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(to));
		if (info != null)
		{
			zip.putNextEntry(new ZipEntry("WPM.info"));
			zip.write(info.getBytes());
		}
		zip.putNextEntry(new ZipEntry(entry));
		zip.write(Files.readAllBytes(new File(dir, entry).toPath()));
		zip.close();
	}

	static final String PATCH = """
		package ZalraNo.Seasons.Command;
		import ZalraNo.launch.annotations.*;
		import ZalraNo.util.Command.*;
		import java.util.LinkedList;
		import net.minecraft.command.ICommandSender;
		import net.minecraft.util.ChatMessageComponent;
		@DontReplace
		public class Version extends SubCommand_base {
			protected Version(CommandHolder addTo) { super(addTo, "Version", "v"); }
			public boolean canCommandSenderUseCommand(ICommandSender sender) { return true; }
			public String getCommandUsage(ICommandSender sender) { return null; }
			public LinkedList<String> addTabCompletionOptions(ICommandSender sender, String[] args, int level) { return null; }
			@EditInstruction(replace = true)
			public void processCommand(ICommandSender sender, String[] args, int level) {
				sender.func_70006_a(ChatMessageComponent.func_111077_e("Patched by a .wpm " + wpmextra.Half.text()));
			}
		}""";

	@Test
	public void wpmPatchesTheRunningClient() throws Throwable
	{
		File game = Game.newDir(), mods = new File(game, "mods");
		mods.mkdirs();
		File out = compile(PATCH, "package wpmextra; public class Half { public static String text() { return \"and its .nmf\"; } }");
		String version = "ZalraNo/Seasons/Command/Version.class";
		// WPM.info holds the mod name, then the game version, one per line.
		zip(new File(mods, "patch.wpm"), out, "Patch\n1.6.4\n", version);
		zip(new File(mods, "patch.nmf"), out, null, "wpmextra/Half.class");
		// The wrong version, the missing version line and the missing info are all expected to be
		// left out (see the final assertion).
		zip(new File(mods, "old.wpm"), out, "Old\n1.5.2\n", version);
		zip(new File(mods, "short.wpm"), out, "Short\n", version);
		zip(new File(mods, "noinfo.wpm"), out, null, version);
		// Scripted console input: run the Version subcommand, then stop so that Launch.main
		// returns.
		System.setIn(new ByteArrayInputStream("/seasons Version\nstop\n".getBytes()));
		// Saved so it can be restored after the launch, leaving later tests on the original
		// loader.
		ClassLoader context = Thread.currentThread().getContextClassLoader();
		String printed = Game.output(() -> {
			try
			{
				Launch.main(new String[] {"--tweakClass", "ZalraNo.launch.WPLTweaker", "--gameDir", game.getPath()});
			}
			catch (Throwable e)
			{
				// Wrapped because the lambda cannot throw a checked Throwable.
				throw new RuntimeException(e);
			}
		});
		Thread.currentThread().setContextClassLoader(context);
		assertTrue(printed, printed.contains("[CHAT] Patched by a .wpm and its .nmf"));
		// Only patch.wpm is listed: the .nmf is not, and the three faulty .wpm archives are
		// rejected.
		assertEquals(Arrays.asList("patch.wpm"), Arrays.asList(WPLClassTransformer.modsToLoad));
	}

	/**
	 * B's initializer reads A, so replacing B's initializer must still keep A before it and C
	 * after it.
	 */
	static final String GAME = """
		package w;
		public class T implements Cloneable {
			public static String A = "a";
			public static String B = "b" + A.length();
			public static String C = "c";
			public Object f = "f";
			public Object getF() { return f; }
			public String greet(boolean b) { return "game"; }
			public String other() { return "game"; }
			public String plain() { return "game"; }
			public String m() { return "game"; }
			public String n() { return "game"; }
			public String q() { return "game"; }
		}""";
	static final String MOD_A = """
		package w;
		import ZalraNo.launch.annotations.*;
		@DontReplace @SetExtends(fullExtendsName = "java.util.ArrayList")
		@AddInterface(fullInterfaceName = "java.io.Serializable") @RemoveInterface(fullInterfaceName = "java.lang.Cloneable")
		public class T {
			@ReplaceStaticInitializer public static String B = "mod" + Integer.valueOf(1);
			@ChangeFieldType("java.lang.String") public Object f;
			@AddPiece public int added;
			@AddPiece public String added() { return "added"; }
			@EditInstruction(replace = true) public String greet(boolean b) {
				Number n = b ? (Number) Integer.valueOf(1) : Long.valueOf(2);
				return "a" + n.intValue();
			}
			@EditInstruction public String other() { return "a"; }
			public String plain() { return "a"; }
			@EditInstruction(replace = true) public String m() { return "a"; }
		}""";
	/**
	 * The expected results are m "b", n "b" and q "game". For m, the second condition names a.wpm,
	 * which replaced m. n has no order condition. q's only condition names a.wpm, which never
	 * edited q.
	 */
	static final String MOD_B = """
		package w;
		import ZalraNo.launch.annotations.*;
		@DontReplace
		public class T {
			@ConditionalInstruction(edit = {@EditInstruction(replace = true), @EditInstruction(replace = true)},
					ifReplaceOrder = {@StringArray(""), @StringArray("a.wpm")})
			public String m() { return "b"; }
			@ConditionalInstruction(edit = @EditInstruction(replace = true)) public String n() { return "b"; }
			@ConditionalInstruction(edit = @EditInstruction(replace = true), ifReplaceOrder = @StringArray("a.wpm"))
			public String q() { return "b"; }
		}""";

	static Object call(Object on, String method, Object... args) throws Exception
	{
		for (java.lang.reflect.Method each : on.getClass().getMethods())
			if (each.getName().equals(method) && each.getParameterCount() == args.length)
				return each.invoke(on, args);
		throw new NoSuchMethodException(method);
	}

	@Test
	public void annotationEdits() throws Exception
	{
		// Each source is compiled into its own directory because all three declare w.T.
		byte[] game = bytes(compile(GAME)), a = bytes(compile(MOD_A)), b = bytes(compile(MOD_B));
		AnnotationManager edits = new AnnotationManager();
		edits.startEdits(game);
		// With no mod edits, endEdits hands back the very same array.
		assertSame(game, edits.endEdits());
		edits.startEdits(game);
		edits.addEdits(a, "a.wpm");
		edits.addEdits(b, "b.wpm");
		final byte[] result = edits.endEdits();
		// The field initializer of this anonymous subclass can call the protected defineClass. The
		// test's own loader is the parent, so ArrayList and the annotations resolve.
		Class<?> c = new ClassLoader(WPLTest.class.getClassLoader())
		{
			Class<?> t = defineClass("w.T", result, 0, result.length);
		}.t;
		Object t = c.getConstructor().newInstance();
		assertTrue(t instanceof java.util.ArrayList);
		// Serializable was added and Cloneable removed, leaving exactly one interface.
		assertEquals(Arrays.asList(java.io.Serializable.class), Arrays.asList(c.getInterfaces()));
		// Only B's initializer is replaced: "mod" + 1 gives "mod1", while A and C keep their game
		// values.
		assertEquals(Arrays.asList("a", "mod1", "c"), Arrays.asList(c.getField("A").get(null), c.getField("B").get(null), c.getField("C").get(null)));
		assertEquals(String.class, c.getField("f").getType());
		// f is now typed String, yet the game's initializer and getter still give "f".
		assertEquals("f", call(t, "getF"));
		assertEquals(int.class, c.getField("added").getType());
		assertEquals("added", call(t, "added"));
		// The mod body, with its boxed ternary, replaces greet: true gives "a1" and false gives
		// "a2".
		assertEquals("a1", call(t, "greet", true));
		assertEquals("a2", call(t, "greet", false));
		// other (no replace) and plain (no annotation) keep the game body. m was replaced by
		// a.wpm, then by b.wpm.
		assertEquals(Arrays.asList("game", "game", "b", "b", "game"),
				Arrays.asList(call(t, "other"), call(t, "plain"), call(t, "m"), call(t, "n"), call(t, "q")));

		// without @DontReplace the mod's class is the class
		edits.startEdits(game);
		edits.addEdits(a, "a.wpm");
		edits.addEdits(b, "b.wpm");
		// The game's own bytes carry no @DontReplace, so they replace the whole class and discard
		// both mods' edits.
		edits.addEdits(game, "whole.wpm");
		assertSame(game, edits.endEdits());
	}
}
