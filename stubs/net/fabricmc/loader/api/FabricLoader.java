// Stand-in for the mod loader's API.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    static FabricLoader getInstance() { return () -> Path.of("config"); }

    Path getConfigDir();
}
