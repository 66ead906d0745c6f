// Stand-in for Minecraft's network handler.
package net.minecraft;

import java.util.*;

public class class_634 {
    private final Collection<class_640> players = new ArrayList<>();

    public Collection<class_640> method_2880() {
        return players;
    }
}
