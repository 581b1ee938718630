// Stand-in of Minecraft 1.20.1 (stubs/).
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.minecraftforge.fml.ModLoader;

/** The console: loads the mod, then runs one command a line from standard input until its end. */
public class Main {
	public static void main(String[] args) throws Exception {
		for (String modId : ModLoader.load())
			System.out.println("loaded mod " + modId);
		MinecraftServer server = new MinecraftServer();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null;)
			if (!line.isBlank())
				server.m_129892_().m_230957_(server.source, line);
	}
}
