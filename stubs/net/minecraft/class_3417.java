// Stand-in for Minecraft's SoundEvents (intermediary class_3417): the sounds the mod plays.
package net.minecraft;

/**
 * Holds only nine of the game's sound events.
 */
public final class class_3417 {
    public static final class_3414 field_14627 = new class_3414("entity.experience_orb.pickup");
    public static final class_3414 field_14703 = new class_3414("block.beacon.activate");
    public static final class_3414 field_14823 = new class_3414("block.chest.close");
    public static final class_3414 field_14891 = new class_3414("block.beacon.power_select");
    public static final class_3414 field_14931 = new class_3414("item.totem.use");
    public static final class_3414 field_14981 = new class_3414("block.end_portal.spawn");
    public static final class_3414 field_14982 = new class_3414("block.chest.open");
    public static final class_3414 field_15197 = new class_3414("entity.item.pickup");
    public static final class_3414 field_17265 = new class_3414("block.bell.use");

    private class_3417() {}
}
