// Stand-in for Minecraft's PlayerManager (intermediary class_3324): a plain replacement written from this mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3324 {
    public final List<class_3222> players = new ArrayList<>();

    /** onPlayerConnect: the player joins the list and enters its world. */
    public void method_14570(class_2535 connection, class_3222 player, class_8792 clientData) {
        players.add(player);
        player.method_37908().method_8649(player);
    }
}
