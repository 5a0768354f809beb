// Stand-in for Flywheel's Model: what an instance draws, a partial model or a block state.
package dev.engine_room.flywheel.api.model;

public record Model(Object source) {
}
