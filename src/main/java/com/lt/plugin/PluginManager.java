package com.lt.plugin;

import java.util.HashMap;

/**
 * Finds the plugins built into the app. Plugin "Name" is the class com.lt.plugin.name.Name.
 */
public final class PluginManager {
    public static final HashMap<String, Object> plugins = new HashMap<>();

    public static synchronized Object getPlugin(String name) {
        if (!plugins.containsKey(name)) {
            plugins.put(name, newInstance("com.lt.plugin." + name.toLowerCase() + "." + name));
        }
        return plugins.get(name);
    }

    /** A new instance of the class, or null when the app does not have it. */
    public static Object newInstance(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
