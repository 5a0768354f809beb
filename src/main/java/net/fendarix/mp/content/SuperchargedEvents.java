package net.fendarix.mp.content;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityInvulnerabilityCheckEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.fendarix.mp.registry.MPItems;

/**
 * Il fulmine carica i lingotti di ferro a terra trasformandoli in lingotti SuperCharged,
 * che a loro volta non vengono danneggiati dai fulmini.
 */
@EventBusSubscriber(modid = "mass_production")
public class SuperchargedEvents {
    /**
     * Reach of the search box around the bolt, sideways and downward. Upward it reaches twice as
     * far.
     */
    private static final double RAGGIO = 4.0;

    private SuperchargedEvents() {}

    /** Un fulmine colpisce il terreno: i lingotti di ferro nel raggio diventano super carichi. */
    @SubscribeEvent
    public static void fulmine(EntityJoinLevelEvent evento) {
        // This runs only on the server. The ServerLevel check below also supplies the level needed
        // for particles and sound.
        if (evento.getLevel().isClientSide) {
            return;
        }
        if (!(evento.getEntity() instanceof LightningBolt fulmine)) {
            return;
        }
        if (!(evento.getLevel() instanceof ServerLevel level)) {
            return;
        }
        // A bolt at y=64 covers y 60 to 72, and 4 blocks either way on x and z.
        var zona = new AABB(fulmine.getX() - RAGGIO, fulmine.getY() - RAGGIO, fulmine.getZ() - RAGGIO,
                fulmine.getX() + RAGGIO, fulmine.getY() + RAGGIO * 2, fulmine.getZ() + RAGGIO);
        // Only live iron-ingot entities match, so stacks that are already converted are left alone
        // by later bolts.
        var oggetti = level.getEntitiesOfClass(ItemEntity.class, zona,
                e -> e.isAlive() && e.getItem().is(Items.IRON_INGOT));
        for (ItemEntity oggetto : oggetti) {
            ItemStack ferro = oggetto.getItem();
            // The same entity keeps its count, so 32 iron ingots become 32 SuperCharged ingots.
            oggetto.setItem(new ItemStack(MPItems.SUPER_CHARGED_INGOT.get(), ferro.getCount()));
            // The fire is put out because nonLoScalfisce blocks only lightning damage, and fire
            // damage would still destroy the stack. The strike comes after this and sets it alight
            // again, so nonLoScalfisce puts that fire out too.
            oggetto.clearFire();
            level.sendParticles(ParticleTypes.ELECTRIC_SPARK, oggetto.getX(), oggetto.getY() + 0.2, oggetto.getZ(),
                    12, 0.2, 0.2, 0.2, 0.05);
            level.playSound(null, oggetto.blockPosition(), SoundEvents.TRIDENT_THUNDER.value(), SoundSource.BLOCKS,
                    0.6f, 1.6f);
        }
    }

    /** Il lingotto SuperCharged a terra non subisce danni dai fulmini. */
    @SubscribeEvent
    public static void nonLoScalfisce(EntityInvulnerabilityCheckEvent evento) {
        // This only ever turns invulnerability on, and only for lightning damage to a dropped
        // SuperCharged ingot.
        if (evento.isInvulnerable()) {
            return;
        }
        if (!(evento.getEntity() instanceof ItemEntity oggetto)) {
            return;
        }
        if (!oggetto.getItem().is(MPItems.SUPER_CHARGED_INGOT.get())) {
            return;
        }
        if (!evento.getSource().is(DamageTypes.LIGHTNING_BOLT)) {
            return;
        }
        evento.setInvulnerable(true);
        // The strike sets the ingot alight just before this hit.
        oggetto.clearFire();
    }
}
