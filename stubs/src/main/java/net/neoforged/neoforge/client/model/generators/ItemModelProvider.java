// Stand-in for NeoForge's ItemModelProvider: writes assets/<modid>/models/item/<name>.json.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final Map<String, JsonObject> models = new LinkedHashMap<>();

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void registerModels();

    /**
     * The parent is not checked in this stub; NeoForge fails when the ExistingFileHelper cannot
     * find it.
     */
    public JsonObject withExistingParent(String name, ResourceLocation parent) {
        JsonObject model = new JsonObject();
        model.addProperty("parent", parent.toString());
        // A repeated name replaces the earlier model; NeoForge reuses the existing builder.
        models.put(name, model);
        return model;
    }

    public JsonObject basicItem(Item item) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
        JsonObject model = withExistingParent(id.getPath(), ResourceLocation.parse("item/generated"));
        JsonObject textures = new JsonObject();
        textures.addProperty("layer0", id.getNamespace() + ":item/" + id.getPath());
        model.add("textures", textures);
        return model;
    }

    @Override
    public void run() {
        registerModels();
        for (var e : models.entrySet())
            DataProvider.saveStable(e.getValue(), output.getOutputFolder().resolve("assets/" + modid + "/models/item/" + e.getKey() + ".json"));
    }

    @Override
    public String getName() { return "Item Models: " + modid; }
}
