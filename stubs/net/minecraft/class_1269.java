// Stand-in for Minecraft 1.21.1's ActionResult enum (intermediary class_1269).
package net.minecraft;

/**
 * Only three results exist here; Minecraft's enum also has FAIL, among others.
 */
public enum class_1269 {
    field_5812("SUCCESS"),
    field_21466("CONSUME"),
    field_5811("PASS");

    private final String name;

    class_1269(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
