/*
 * Routes the mod's info and warning messages to a single SLF4J logger named by the mod's display
 * name, passing the pattern and arguments through unchanged.
 */
package com.garbeto.zzoporechest.util;

import com.garbeto.zzoporechest.ZZOPOreChest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's log, with SLF4J's {} placeholders.
 */
public final class ModLogger {
    private static final Logger LOGGER = LoggerFactory.getLogger(ZZOPOreChest.MOD_NAME);

    private ModLogger() {}

    public static void info(String message, Object... args) {
        LOGGER.info(message, args);
    }

    public static void warn(String message, Object... args) {
        LOGGER.warn(message, args);
    }
}
