// Stand-in of Forge 47 (stubs/).
package net.minecraftforge.common.capabilities;

/** Subclassed anonymously, so that its type argument names the capability's type. */
public abstract class CapabilityToken<T> {
}
