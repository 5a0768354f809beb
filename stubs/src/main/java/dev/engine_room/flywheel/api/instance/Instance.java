// Stand-in for Flywheel's Instance: one drawn copy of a model.
package dev.engine_room.flywheel.api.instance;

import dev.engine_room.flywheel.api.model.Model;

public abstract class Instance {
    public Model model;
    public boolean deleted;

    public void delete() { deleted = true; }
}
