// Stand-in of Forge 47 (stubs/).
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
