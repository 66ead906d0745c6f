// Stand-in for Fabric API's attack event.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface AttackEntityCallback {
    Event<AttackEntityCallback> EVENT = new Event<>();

    class_1269 interact(class_1657 player, class_1937 world, Object hand, Object entity, Object hitResult);
}
