// Stand-in for Forge's RegisterEvent: the moment one registry fills.
package net.minecraftforge.registries;

public class RegisterEvent {
    public final ForgeRegistries.Registry<?> registry;

    public RegisterEvent(ForgeRegistries.Registry<?> registry) {
        this.registry = registry;
    }
}
