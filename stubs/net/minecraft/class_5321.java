// Stand-in for Minecraft's RegistryKey (intermediary class_5321): a registry's name and an id in it.
package net.minecraft;

public final class class_5321<T> {
    private final String registry;
    private final String id;

    public class_5321(String registry, String id) {
        this.registry = registry;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5321<?> k && k.registry.equals(registry) && k.id.equals(id);
    }

    @Override
    public int hashCode() { return registry.hashCode() * 31 + id.hashCode(); }

    /**
     * Gives only the id, unlike Minecraft, which names the registry too.
     */
    @Override
    public String toString() { return id; }
}
