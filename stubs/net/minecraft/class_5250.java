// Stand-in for Minecraft's MutableText (intermediary class_5250): plain text and its formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    public final List<class_124> formatting = new ArrayList<>();
    private final String text;

    class_5250(String text) { this.text = text; }

    public class_5250 method_27695(class_124... formats) {
        formatting.addAll(List.of(formats));
        return this;
    }

    public String getString() { return text; }
}
