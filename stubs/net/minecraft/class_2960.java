// Stand-in for Minecraft's Identifier.
package net.minecraft;

public record class_2960(String namespace, String path) {
    /**
     * Accepts characters that Minecraft would reject.
     */
    public class_2960(String id) { this(id.contains(":") ? id.split(":")[0] : "minecraft", id.substring(id.indexOf(':') + 1)); }
    public String method_12832() { return path; }
    public String toString() { return namespace + ":" + path; }
}
