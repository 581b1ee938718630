/*
 * Drives the locust's effects and removal on each call, keeping one persisted "aggresive" flag as
 * its only state between calls. While the flag is unset, the locust rolls random effects and
 * watches for players in a box of size 8 around (x, y, z). Once a player is seen, the flag is set
 * and never cleared, and the aggressive branch may remove the entity.
 */
package com.lorralix.doctornowhere.procedures;

import com.lorralix.doctornowhere.DoctorNowhereMod;
import com.lorralix.doctornowhere.entity.TheLocustEntity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class TheLocustBehaviorProcedure {
    
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null) return;
        

        // The flag is tested again below instead of through an else, so the call that sets it also
        // runs the aggressive branch.
        if (!entity.getPersistentData().m_128471_("aggresive")) {
            if (
                ((entity instanceof LivingEntity _livingEntity && _livingEntity.m_21023_(MobEffects.f_19596_)))
                || ((entity instanceof LivingEntity _otherLivingEntity && _otherLivingEntity.m_21023_(MobEffects.f_19597_)))
            ) {
                
            } else {
                // A draw from 1 to 10 that lands on 1 to 5 gives f_19596_ at amplifier 2 for 100
                // ticks. Any higher draw goes on to the roll below.
                if (Mth.m_216271_(RandomSource.m_216327_(), 1, 10) <= 5) {
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) 
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 100, 2, false, false));
                } else {
                    // Only a draw of 1 out of 64000 calls m_146870_. Otherwise f_19597_ is applied
                    // at amplifier 255 for 80 ticks.
                    if (Mth.m_216271_(RandomSource.m_216327_(), 1, 64000) <= 1) {
                        if (!entity.m_9236_().m_5776_()) 
                            entity.m_146870_();
                    } else {
                        if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) 
                            _entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 255, false, false));
                    }
                }
            }
        

            // Player and ServerPlayer are queried over the same box, and either being non-empty
            // counts.
            if (!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 8, 8, 8), e -> true).isEmpty() ||
                !world.m_6443_(ServerPlayer.class, AABB.m_165882_(new Vec3(x, y, z), 8, 8, 8), e -> true).isEmpty()) {
                
                entity.getPersistentData().m_128379_("aggresive", true);
                

                // This clears any amplifier-255 f_19597_ left from the passive roll as the flag
                // turns on.
                if (entity instanceof LivingEntity _entity) 
                    _entity.m_21195_(MobEffects.f_19597_);
            }
        }
        
        // From here on, f_19596_ is held at amplifier 4 for 120 ticks and reapplied only after it
        // ends.
        if (entity.getPersistentData().m_128471_("aggresive")) {
            if (
                ((entity instanceof LivingEntity _livingEntity && _livingEntity.m_21023_(MobEffects.f_19596_)))
            ) {
                
            } else {
                if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) 
                    _entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 120, 4, false, false));
            }
        

            // While a player stays in the box, each call has a 1 in 640 draw of calling m_146870_.
            if ((!world.m_6443_(Player.class, AABB.m_165882_(new Vec3(x, y, z), 8, 8, 8), e -> true).isEmpty() ||
                !world.m_6443_(ServerPlayer.class, AABB.m_165882_(new Vec3(x, y, z), 8, 8, 8), e -> true).isEmpty()) &&
                Mth.m_216271_(RandomSource.m_216327_(), 1, 640) <= 1) {
                if (!entity.m_9236_().m_5776_()) 
                    entity.m_146870_();
            }
        }

        // In both states, f_19593_ at amplifier 1 is kept up and reapplied only once it has
        // expired.
        if (
            ((entity instanceof LivingEntity _livingEntity && _livingEntity.m_21023_(MobEffects.f_19593_)))
        ) {
            
        } else {
            if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) 
                _entity.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 120, 1, false, false));
        }
        

        // A 1 in 640000 draw sets the "bug" animation and swaps f_19596_ for f_19597_. It then
        // queues m_146870_ to run after a delay of 60.
        if (Mth.m_216271_(RandomSource.m_216327_(), 1, 640000) == 1) {
            if (entity instanceof TheLocustEntity) {
                ((TheLocustEntity) entity).setAnimation("bug");
            }
            
            if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) 
                _entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120, 2, false, false));

            if (entity instanceof LivingEntity _entity) 
                _entity.m_21195_(MobEffects.f_19596_);

            // The lambda holds the entity itself, so the client-side check runs against its level
            // when the delay ends.
            DoctorNowhereMod.queueServerWork(60, () -> {
                if (!entity.m_9236_().m_5776_()) 
                    entity.m_146870_();
            });
        }
    }
}
