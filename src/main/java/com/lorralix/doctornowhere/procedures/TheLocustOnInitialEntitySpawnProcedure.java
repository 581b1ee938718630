/*
 * Passes the fixed value 4f to m_274367_ on the given entity, returning early on null.
 */
package com.lorralix.doctornowhere.procedures;

import net.minecraft.world.entity.Entity;

public class TheLocustOnInitialEntitySpawnProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        entity.m_274367_(4f);
    }
}
