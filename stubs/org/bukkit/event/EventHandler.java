// Bukkit API stand-in: no registry serves it.
package org.bukkit.event;

import java.lang.annotation.*;

/**
 * This stub has no priority or ignoreCancelled, unlike Bukkit.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {}
