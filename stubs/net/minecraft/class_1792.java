// Stand-in for Minecraft's Item (intermediary class_1792), known by its id.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final String id;

    public class_1792(String id) { this.id = id; }

    public class_1792 method_8389() { return this; }

    /** The English name made from the id, e.g. "Diamond Sword". */
    String name() {
        StringBuilder name = new StringBuilder();
        for (String word : id.split("_")) {
            name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return name.toString();
    }

    @Override
    public String toString() { return id; }
}
