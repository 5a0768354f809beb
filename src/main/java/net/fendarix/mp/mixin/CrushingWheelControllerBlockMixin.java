/*
 * Lets Create's crushing wheel controller treat this mod's modular wheels as crushing wheels
 * during its speed update, then rescales the controller's crushingspeed from the wheels around it.
 * Both hooks target the same lambda inside updateSpeed. The wrapped BlockEntry.has check lets a
 * modular wheel pass the test for a Create wheel. The tail injection runs after Create has set
 * crushingspeed, so it only multiplies Create's value.
 */
package net.fendarix.mp.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.kinetics.crusher.CrushingWheelBlockEntity;
import com.simibubi.create.content.kinetics.crusher.CrushingWheelControllerBlock;
import com.simibubi.create.content.kinetics.crusher.CrushingWheelControllerBlockEntity;
import com.tterrag.registrate.util.entry.BlockEntry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.fendarix.mp.content.block.ModularCrushingWheelBlock;
import net.fendarix.mp.content.block.entity.ModularCrushingWheelBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Fa riconoscere alla controllore le ruote modulari e scala crushingspeed
// in base ai fattori delle ruote collegate.
@Mixin(CrushingWheelControllerBlock.class)
public class CrushingWheelControllerBlockMixin {

    // Le ruote modulari contano come ruote di Create nel controllo di updateSpeed.
    @WrapOperation(method = "lambda$updateSpeed$1",
            at = @At(value = "INVOKE", target = "Lcom/tterrag/registrate/util/entry/BlockEntry;has(Lnet/minecraft/world/level/block/state/BlockState;)Z"))
    private static boolean mass_production$ancheLeNostre(BlockEntry<?> entry, BlockState state, Operation<Boolean> original) {
        // Create's own answer wins, and the modular check only runs when the original test fails.
        if (original.call(entry, state)) {
            return true;
        }
        // A modular wheel passes only when the entry being tested is the crushing wheel entry, so
        // any other BlockEntry check in the lambda keeps its original result.
        return entry == AllBlocks.CRUSHING_WHEEL && state.getBlock() instanceof ModularCrushingWheelBlock;
    }

    @Inject(method = "lambda$updateSpeed$1", at = @At("TAIL"))
    private static void mass_production$bonusDelTier(BlockState state, LevelAccessor level,
            BlockPos pos, CrushingWheelControllerBlockEntity be, CallbackInfo ci) {
        if (be.crushingspeed == 0) {
            return;
        }
        int somma = 0, quante = 0;
        boolean nostre = false;
        for (Direction lato : Direction.values()) {
            BlockEntity vicino = level.getBlockEntity(pos.relative(lato));
            if (!(vicino instanceof CrushingWheelBlockEntity)) {
                continue;
            }
            quante++;
            // A modular wheel is only reached here if it also passed the Create wheel type check
            // above. Modular wheels add their factor and Create wheels add 1, so the multiplier is
            // the mean: factors 2 and 4 give 6 / 2 = 3, and one factor-3 modular wheel beside a
            // Create wheel gives 4 / 2 = 2.
            if (vicino instanceof ModularCrushingWheelBlockEntity ruota) {
                nostre = true;
                int fattore = ruota.getFactor();
                // A factor of zero on any adjacent modular wheel stops the controller outright,
                // and the average is never computed.
                if (fattore == 0) {
                    be.crushingspeed = 0;
                    return;
                }
                somma += fattore;
            } else {
                somma += 1;
            }
        }
        // Senza modulari il valore di Create resta intatto; le ruote di Create valgono 1.
        if (!nostre || quante == 0) {
            return;
        }
        // The float cast keeps the division from truncating, so 3 / 2 becomes 1.5 rather than 1.
        be.crushingspeed *= (float) somma / quante;
    }
}
