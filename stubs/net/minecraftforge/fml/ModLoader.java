// Stand-in of Forge 47 (stubs/).
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

/** Loads the mods named in each META-INF/mods.toml on the classpath, once, and makes their entity renderers. */
public class ModLoader {
	public static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();
	private static final List<String> LOADED = new ArrayList<>();

	public static synchronized List<String> load() throws Exception {
		if (!LOADED.isEmpty())
			return LOADED;
		ClassLoader loader = ModLoader.class.getClassLoader();
		for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
			Path file = Path.of(toml.toURI()), root = file.getParent().getParent();
			List<Class<?>> classes = new ArrayList<>();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path path : files.filter(entry -> entry.toString().endsWith(".class")).sorted().toList()) {
					String name = root.relativize(path).toString().replace(File.separatorChar, '.');
					classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
				}
			}
			Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(file));
			while (modId.find())
				load(modId.group(1), classes);
		}
		return LOADED;
	}

	/** Constructs the @Mod class, registers the @Mod.EventBusSubscriber classes, then fires the registry and client events. */
	private static void load(String modId, List<Class<?>> classes) throws Exception {
		// A fresh bus for each mod id, so listeners registered on it hear only that mod's events
		// below.
		IEventBus modBus = new FMLJavaModLoadingContext(new IEventBus()).getModEventBus();
		for (Class<?> type : classes) {
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId))
				type.getConstructor().newInstance();
		}
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			// Every subscriber class is registered once for each mod id loaded; Forge registers
			// one only for its own mod and its listed sides.
			if (subscriber != null)
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		}
		// Posted once; Forge posts one per registry.
		modBus.post(new RegisterEvent());
		EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
		modBus.post(layers);
		EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
		modBus.post(renderers);
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(layers.layers);
		// Renderers are made here on the server; Forge makes them only on the client.
		renderers.renderers.forEach((type, provider) -> RENDERERS.put(type, provider.create(context)));
		LOADED.add(modId);
	}
}
