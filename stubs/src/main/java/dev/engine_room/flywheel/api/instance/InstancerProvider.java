// Stand-in for Flywheel's InstancerProvider.
package dev.engine_room.flywheel.api.instance;

import dev.engine_room.flywheel.api.model.Model;

public class InstancerProvider {
    /**
     * Makes a new instancer each call; Flywheel shares one per type and model.
     */
    public <I extends Instance> Instancer<I> instancer(InstanceType<I> type, Model model) { return new Instancer<>(type, model); }
}
