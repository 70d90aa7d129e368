// Stand-in for Fabric's Environment (Fabric Loader): a plain replacement written from this mod's calls.
package net.fabricmc.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Environment {
    EnvType value();
}
