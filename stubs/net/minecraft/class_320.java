// Stand-in for Minecraft's session (Session).
package net.minecraft;

public record class_320(String username) {
    public String method_1676() {
        return username;
    }
}
