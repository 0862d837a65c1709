/*
 * Provides Minecraft's text formatting codes as strings, each made of the section sign followed by
 * one character that selects a colour, a style or a reset.
 */
package ZalraNo.Seasons;

public class FormatCodes {
	
	/**
	 * The character U+00A7, the section sign. Adding it to a one-character String gives a
	 * two-character String rather than a number.
	 */
	final static char squiggle = (char) 0x00A7;

	/**
	 * These are compile-time constants because squiggle is itself a constant, so classes that use
	 * them embed the text and must be recompiled if a value changes.
	 */
	public final static String color_Black			= squiggle + "0";
	public final static String color_DarkBlue		= squiggle + "1";
	public final static String color_DarkGreen		= squiggle + "2";
	public final static String color_DarkAqua		= squiggle + "3";
	public final static String color_DarkRed		= squiggle + "4";
	public final static String color_Purple			= squiggle + "5";
	public final static String color_Gold			= squiggle + "6";
	public final static String color_Gray			= squiggle + "7";
	public final static String color_DarkGray		= squiggle + "8";
	public final static String color_Blue			= squiggle + "9";
	public final static String color_Green			= squiggle + "a";
	public final static String color_Aqua			= squiggle + "b";
	public final static String color_Red			= squiggle + "c";
	public final static String color_LightPurple	= squiggle + "d";
	public final static String color_Yellow			= squiggle + "e";
	public final static String color_White			= squiggle + "f";
	
	public final static String obfuscate			= squiggle + "k";
	public final static String bold					= squiggle + "l";
	public final static String strikeThrough		= squiggle + "m";
	public final static String underline			= squiggle + "n";
	public final static String italic				= squiggle + "o";
	
	/**
	 * Clears any colour and style set by earlier codes in the same text.
	 */
	public final static String RESET				= squiggle + "r";
}
