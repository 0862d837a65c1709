// Stand-in for the game host (Minecraft 1.6.4 / Forge / FML), not the real class: the sound of stepping on a block.
package net.minecraft.block;

public class StepSound
{
    /** stepSoundName */
    public final String field_72908_a;
    public final float volume;
    public final float pitch;

    public StepSound(String name, float volume, float pitch)
    {
        this.field_72908_a = name;
        this.volume = volume;
        this.pitch = pitch;
    }
}
