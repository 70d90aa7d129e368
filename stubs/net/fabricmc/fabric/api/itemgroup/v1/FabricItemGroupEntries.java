// Stand-in for Fabric's FabricItemGroupEntries (Fabric API): the stacks of one creative tab: a plain replacement written from this mod's calls.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1935;

public class FabricItemGroupEntries {
    public final List<class_1799> stacks = new ArrayList<>();

    public void method_45421(class_1935 item) {
        stacks.add(item.method_8389().method_7854());
    }
}
