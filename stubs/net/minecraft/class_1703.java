// Stand-in for Minecraft's ScreenHandler (intermediary class_1703). The stand-in has no client to
// sync with and no cursor stack to hand back, so both calls do nothing here.
package net.minecraft;

public class class_1703 {
    public void method_7595(class_1657 player) {}

    public void method_7623() {}
}
