// Stand-in for Minecraft's Formatting enum (intermediary class_124).
package net.minecraft;

public enum class_124 {
    field_1054,
    field_1060,
    field_1065,
    field_1067,
    field_1075
}
