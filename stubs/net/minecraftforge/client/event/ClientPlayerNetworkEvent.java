// Stand-in for Forge's ClientPlayerNetworkEvent: the client's player logging in.
package net.minecraftforge.client.event;

public class ClientPlayerNetworkEvent {
    public static class LoggingIn extends ClientPlayerNetworkEvent {
    }
}
