// Stand-in for FML's mod loading: finds the mods on the class path, constructs them and fires the loading events as NeoForge does.
package net.neoforged.fml.loading;

import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Stream;

import com.simibubi.create.AllBlocks;

import dev.engine_room.flywheel.api.visualization.VisualizerRegistry;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Launcher {
    public static final IEventBus MOD_BUS = BusBuilder.builder().build();
    public static final Map<String, ModContainer> MODS = new LinkedHashMap<>();
    private static boolean booted;

    /** Arguments: [--server] [--data FOLDER]. */
    public static void main(String[] args) throws Exception {
        List<String> list = Arrays.asList(args);
        boot(list.contains("--server") ? Dist.DEDICATED_SERVER : Dist.CLIENT);
        for (ModContainer mod : MODS.values()) {
            String ns = mod.getModId();
            Map<String, Registry<?>> registries = Map.of("blocks", BuiltInRegistries.BLOCK, "items", BuiltInRegistries.ITEM,
                    "block entity types", BuiltInRegistries.BLOCK_ENTITY_TYPE, "creative tabs", BuiltInRegistries.CREATIVE_MODE_TAB);
            registries.forEach((name, registry) -> System.out.println(ns + " " + name + ": " + registry.entrySet().stream()
                    .map(e -> e.getKey().location()).filter(id -> id.getNamespace().equals(ns)).map(id -> id.getPath()).toList()));
        }
        System.out.println("render layers: " + ItemBlockRenderTypes.LAYERS.size() + ", block entity renderers: "
                + EntityRenderersEvent.RegisterRenderers.RENDERERS.size() + ", visualizers: " + VisualizerRegistry.count());
        int data = list.indexOf("--data");
        if (data >= 0) {
            Path out = Path.of(list.get(data + 1));
            runData(out);
            try (Stream<Path> files = Files.walk(out)) {
                System.out.println("data run wrote " + files.filter(Files::isRegularFile).count() + " files into " + out);
            }
        }
    }

    public static synchronized void boot(Dist dist) throws Exception {
        if (booted) return;
        booted = true;
        for (Class<?> host : List.of(Blocks.class, Items.class, Fluids.class, AllBlocks.class))
            Class.forName(host.getName(), true, host.getClassLoader());
        List<Class<?>> classes = modClasses();
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && Arrays.asList(mod.dist()).contains(dist)) construct(c, MODS.computeIfAbsent(mod.value(), ModContainer::new), dist);
        }
        for (Class<?> c : classes)
            if (c.isAnnotationPresent(EventBusSubscriber.class)) NeoForge.EVENT_BUS.register(c);
        // Only these four registries get a RegisterEvent; NeoForge posts one for every registry.
        for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.CREATIVE_MODE_TAB))
            MOD_BUS.post(new RegisterEvent(registry));
        MOD_BUS.post(new RegisterCapabilitiesEvent());
        if (dist == Dist.CLIENT) {
            MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers());
            MOD_BUS.post(new FMLClientSetupEvent()).work.forEach(Runnable::run);
        }
    }

    public static void runData(Path out) throws Exception {
        DataGenerator generator = new DataGenerator(out);
        MOD_BUS.post(new GatherDataEvent(generator));
        generator.run();
    }

    private static void construct(Class<?> c, ModContainer container, Dist dist) throws Exception {
        // Takes the first public constructor, where FML requires exactly one.
        Constructor<?> constructor = c.getConstructors()[0];
        Object[] args = Arrays.stream(constructor.getParameterTypes())
                .map(t -> t == IEventBus.class ? MOD_BUS : t == ModContainer.class ? container : dist).toArray();
        constructor.newInstance(args);
    }

    /** The classes marked @Mod or @EventBusSubscriber in each class folder that holds a mods.toml. */
    private static List<Class<?>> modClasses() throws Exception {
        List<Class<?>> out = new ArrayList<>();
        ClassLoader loader = Launcher.class.getClassLoader();
        for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            // Mods packed in jars are skipped; FML loads those too.
            if (!toml.getProtocol().equals("file")) continue;
            Path root = Path.of(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(p -> p.toString().endsWith(".class")).sorted().toList()) {
                    String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
                    // Unlike FML's annotation scan, a class matches if either descriptor appears
                    // anywhere in its bytes, not only as an annotation on that class.
                    if (!bytes.contains("Lnet/neoforged/fml/common/Mod;") && !bytes.contains("Lnet/neoforged/fml/common/EventBusSubscriber;")) continue;
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    out.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                }
            }
        }
        return out;
    }
}
