// Stand-in for NeoForge's mixin launch: a Java agent that applies the mixin configs named by each neoforge.mods.toml as classes load.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinAgent {
    public static void premain(String args, Instrumentation inst) throws IOException {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        MixinBootstrap.init();
        Set<String> configs = configs();
        configs.forEach(Mixins::addConfiguration);
        MixinService.instance.enterDefaultPhase();
        IMixinTransformer transformer = MixinService.instance.createTransformer();
        MixinExtrasBootstrap.init();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || redefined != null || name.contains("$$Lambda")) return null;
                String className = name.replace('/', '.');
                byte[] out = transformer.transformClassBytes(className, className, bytes);
                return out == bytes ? null : out;
            }
        });
        configs.forEach(config -> System.out.println("mixin config applied: " + config));
    }

    private static Set<String> configs() throws IOException {
        Set<String> configs = new LinkedHashSet<>();
        for (URL toml : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            boolean mixins = false;
            String text;
            try (InputStream in = toml.openStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // Only double-quoted config values on their own line inside a [[mixins]] table are
            // read, where a TOML parser also takes single-quoted and other valid forms.
            for (String line : text.split("\\R")) {
                line = line.strip();
                if (line.startsWith("[")) mixins = line.equals("[[mixins]]");
                else if (mixins && line.startsWith("config")) configs.add(line.substring(line.indexOf('"') + 1, line.lastIndexOf('"')));
            }
        }
        return configs;
    }
}
