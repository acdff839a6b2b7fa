// Stand-in for Minecraft's ParticleTypes (intermediary class_2398): the particles the mod sends.
package net.minecraft;

/**
 * Holds only fifteen of the game's particle types.
 */
public final class class_2398 {
    public static final class_2400 field_11207 = new class_2400("end_rod");
    public static final class_2400 field_11211 = new class_2400("happy_villager");
    public static final class_2400 field_11214 = new class_2400("portal");
    public static final class_2400 field_11215 = new class_2400("enchant");
    public static final class_2400 field_11216 = new class_2400("dragon_breath");
    public static final class_2400 field_11220 = new class_2400("totem_of_undying");
    public static final class_2400 field_11233 = new class_2400("squid_ink");
    public static final class_2400 field_11236 = new class_2400("explosion");
    public static final class_2400 field_11248 = new class_2400("firework");
    public static final class_2400 field_11251 = new class_2400("smoke");
    public static final class_2400 field_17909 = new class_2400("flash");
    public static final class_2400 field_23190 = new class_2400("reverse_portal");
    public static final class_2400 field_28479 = new class_2400("glow");
    public static final class_2400 field_29643 = new class_2400("wax_off");
    public static final class_2400 field_38002 = new class_2400("sculk_soul");

    private class_2398() {}
}
