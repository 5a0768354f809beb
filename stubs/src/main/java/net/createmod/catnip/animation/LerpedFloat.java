// Stand-in for Catnip's LerpedFloat.
package net.createmod.catnip.animation;

public class LerpedFloat {
    private float value;

    public LerpedFloat startWithValue(double value) {
        this.value = (float) value;
        return this;
    }

    public float getValue() { return value; }
}
