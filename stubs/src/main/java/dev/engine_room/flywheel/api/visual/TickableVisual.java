// Stand-in for Flywheel's TickableVisual.
package dev.engine_room.flywheel.api.visual;

public interface TickableVisual {
    void tick(Context context);

    interface Context {
    }
}
