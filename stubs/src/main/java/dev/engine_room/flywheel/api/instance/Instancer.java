// Stand-in for Flywheel's Instancer: makes instances of one model.
package dev.engine_room.flywheel.api.instance;

import dev.engine_room.flywheel.api.model.Model;

public record Instancer<I extends Instance>(InstanceType<I> type, Model model) {
    public I createInstance() {
        I instance = type.factory().get();
        instance.model = model;
        return instance;
    }

    public void stealInstance(I instance) { instance.model = model; }
}
