package net.fendarix.mp.content.item;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.fendarix.mp.content.MPMachine;
import net.fendarix.mp.content.MPTier;
import net.fendarix.mp.content.block.entity.ModularHost;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.system.NonnullDefault;

/**
 * Upgradable modular machine part item.
 * Could be a press head, mixer whisk, etc.
 * Have stress multiplier and produce multiple items per cycle.
 */
@NonnullDefault
public class ModularPartItem extends Item {
    protected final MPMachine machine; //Modular machine type to place the part on
    protected final MPTier tier; //Tier of this part (Iron, Zinc, Brass, etc.)
    @Nullable protected final PartialModel model; //Part model, null if vanilla model

    public ModularPartItem(MPMachine machine, MPTier tier, @Nullable PartialModel model, Properties properties) {
        super(properties);
        this.machine = machine;
        this.tier = tier;
        this.model = model;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Player player = context.getPlayer();
        // Needs a sneaking player; player-less uses and plain clicks fall through.
        if (player == null || !player.isShiftKeyDown()) return super.useOn(context);
        Level level = context.getLevel();
        if (!(level.getBlockEntity(context.getClickedPos()) instanceof ModularHost host)) return super.useOn(context);
        // The part must match the host's machine type and the slot must be empty, so an installed
        // part is never overwritten.
        if (host.getMachine() != machine || host.hasPart()) return super.useOn(context);
        ItemStack inHand = context.getItemInHand();
        // The single-item copy is taken before consume; otherwise a one-item stack could be
        // emptied first and an empty part stored.
        host.setPart(inHand.copyWithCount(1));
        // A player with infinite materials keeps the stack, as consume skips shrinking for them.
        inHand.consume(1, player);
        return InteractionResult.SUCCESS;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // Keys must match those generated in MPLanguageProvider; a factor of 4 shows "Tier x4".
        tooltip.add(Component.translatable("tooltip.mass_production.part.factor", tier.factor()).withStyle(ChatFormatting.GOLD));
        // Stress is formatted to two decimals, so 1.5 shows as "1.50".
        tooltip.add(Component.translatable("tooltip.mass_production.part.stress", String.format("%.2f", tier.stressMultiplier())).withStyle(ChatFormatting.DARK_GRAY));
    }

    /**
     * @return Part expected host type
     */
    public MPMachine getMachine() {
        return machine;
    }

    /**
     * @return Part tier
     */
    public MPTier getTier() {
        return tier;
    }

    /**
     * @return Stress units multiplier
     */
    public float getStressUnitMultiplier() {
        return tier.stressMultiplier();
    }

    /**
     * @return Machine operation per cycle
     */
    public int getFactor() {
        return tier.factor();
    }

    @Nullable
    public PartialModel getModel() {
        return model;
    }
}
