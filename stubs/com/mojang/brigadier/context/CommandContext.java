// Stand-in for Brigadier's context.
package com.mojang.brigadier.context;

import java.util.*;

public class CommandContext<S> {
    public final Map<String, Object> arguments = new HashMap<>();
}
