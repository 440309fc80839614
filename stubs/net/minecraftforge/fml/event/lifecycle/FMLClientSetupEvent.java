// Stand-in for Forge's FMLClientSetupEvent: the client's setup, whose enqueued work runs.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
