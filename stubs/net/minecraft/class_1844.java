// Stand-in for Minecraft's PotionContentsComponent (intermediary class_1844).
package net.minecraft;

public final class class_1844 {
    private class_1844() {}

    public static class_1799 method_57400(class_1792 item, class_6880<class_1842> potion) {
        class_1799 stack = new class_1799(item);
        stack.potion = potion;
        return stack;
    }
}
