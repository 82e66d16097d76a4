/*
 * Maps a resource id to a value, which PluginUtils shows as text.
 */
package com.lt.plugin;

public interface ResourceResolver {
    Object resolveResource(Object id);
}
