/*
 * Runs the data generator once into a temporary folder and checks what it wrote. The checks cover
 * how many recipe, loot table and item model files there are, a few entries of the English names
 * file, and how the smithing recipes chain each tier to the one below. Both tests read the same
 * output, written in run before either starts.
 */
package net.fendarix.mp.datagen;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.Launcher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The data run writes recipes, loot tables, names and item models. */
class DataRunTest {
    @TempDir
    static Path out;

    @BeforeAll
    static void run() throws Exception {
        Launcher.boot(Dist.CLIENT);
        Launcher.runData(out);
    }

    /**
     * Paths are relative to the output folder; a missing file makes Files.readString throw, which
     * fails the test.
     */
    static JsonObject json(String path) throws Exception {
        return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
    }

    /**
     * Files.list does not descend into subfolders and the filter drops the folders themselves, so
     * counting recipe/ leaves out the 14 files under free/. Try-with-resources closes the
     * directory stream.
     */
    static long count(String folder) throws Exception {
        try (Stream<Path> files = Files.list(out.resolve(folder))) {
            return files.filter(Files::isRegularFile).count();
        }
    }

    @Test
    void dataRunWritesEveryRecipeTableNameAndModel() throws Exception {
        // 6 upgrades, 7 modular blocks and the crowbar under free/; 12 tank recipes, 5 base parts and
        // a smithing and a table recipe for each of 7 machines x 6 tiers
        assertEquals(14, count("data/mass_production/recipe/free"));
        assertEquals(12 + 5 + 84, count("data/mass_production/recipe"));
        // Expects 13 block loot tables, and the zinc tank's table names its drop directly as one
        // id string.
        assertEquals(13, count("data/mass_production/loot_table/blocks"));
        assertEquals("mass_production:zinc_fluid_tank", json("data/mass_production/loot_table/blocks/zinc_fluid_tank.json").get("drops").getAsString());
        JsonObject names = json("assets/mass_production/lang/en_us.json");
        assertEquals("Zinc Drill Head", names.get("item.mass_production.zinc_drill_head").getAsString());
        assertEquals("Modular Crushing Wheel", names.get("block.mass_production.modular_crushing_wheel").getAsString());
        assertEquals("Create: Progressive Engineering", names.get("itemGroup.mass_production").getAsString());
        assertEquals("Tier x%s", names.get("tooltip.mass_production.part.factor").getAsString());
        // Expects 24 item models, and the zinc whisk's model takes the zinc mixer head block model
        // as its parent.
        assertEquals(24, count("assets/mass_production/models/item"));
        assertEquals("mass_production:block/zinc_mixer_head", json("assets/mass_production/models/item/zinc_whisk.json").get("parent").getAsString());
    }

    @Test
    void recipeChainsFollowTheTierTables() throws Exception {
        String dir = "data/mass_production/recipe/";
        // The mixer has no whisk recipe of its own, so its first smithing step starts from
        // Create's whisk.
        assertFalse(Files.exists(out.resolve(dir + "whisk.json")), "the mixer's base part is Create's");
        assertEquals("create:whisk", json(dir + "industrial_iron_whisk_smithing.json").getAsJsonArray("base").get(0).getAsString());
        // Each tier's smithing recipe takes the tier below as its base, with that tier's sheet as
        // template and its upgrade as addition, as the zinc head built from the industrial iron
        // head shows.
        JsonObject zincHead = json(dir + "zinc_head_smithing.json");
        assertEquals("mass_production:industrial_iron_head", zincHead.getAsJsonArray("base").get(0).getAsString());
        assertEquals("mass_production:zinc_sheet", zincHead.getAsJsonArray("template").get(0).getAsString());
        assertEquals("mass_production:zinc_upgrade", zincHead.getAsJsonArray("addition").get(0).getAsString());
        // Tanks chain the same way, starting from Create's fluid tank.
        assertEquals("create:fluid_tank", json(dir + "industrial_iron_fluid_tank_smithing.json").getAsJsonArray("base").get(0).getAsString());
        assertEquals("mass_production:industrial_iron_fluid_tank", json(dir + "zinc_fluid_tank_smithing.json").getAsJsonArray("base").get(0).getAsString());
        // The brass wheel is a Create mechanical crafting recipe whose S key is brass sheet, and
        // the crushing wheel recipe under free/ makes 2.
        JsonObject brassWheel = json(dir + "brass_wheel.json");
        assertEquals("create:mechanical_crafting", brassWheel.get("type").getAsString());
        assertEquals("create:brass_sheet", brassWheel.getAsJsonObject("key").get("S").getAsString());
        assertEquals("create:precision_mechanism", json(dir + "free/diamond_upgrade.json").getAsJsonObject("key").get("C").getAsString());
        assertEquals("create:andesite_alloy", json(dir + "free/brass_upgrade.json").getAsJsonObject("key").get("C").getAsString());
        assertEquals(2, json(dir + "free/modular_crushing_wheel.json").get("count").getAsInt());
    }
}
