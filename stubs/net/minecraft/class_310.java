// Stand-in for Minecraft's client (MinecraftClient).
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_1657 field_1724;
    public final class_329 field_1705 = new class_329();
    private final class_320 session;
    private class_634 networkHandler;

    public class_310(class_320 session) {
        this.session = session;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public class_320 method_1548() {
        return session;
    }

    public void join() {
        field_1724 = new class_1657(session.method_1676());
        networkHandler = new class_634();
    }
}
