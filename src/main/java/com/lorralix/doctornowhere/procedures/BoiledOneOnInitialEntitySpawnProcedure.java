/*
 * Passes the fixed value 4f... no, 3f to m_274367_ on the given entity, returning early on null.
 */
package com.lorralix.doctornowhere.procedures;

import net.minecraft.world.entity.Entity;

public class BoiledOneOnInitialEntitySpawnProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        entity.m_274367_(3f);
    }
}
