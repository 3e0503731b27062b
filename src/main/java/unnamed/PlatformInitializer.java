/*
 * Loads a fixed list of plugin configuration classes by name, hands what each produces to a shared
 * registry, and then gathers configurations, transports and plugins from that registry into maps.
 * activatePlugins passes the static services object to PluginResolver as the registry.
 * collectConfigs, collectTransports and initPlugins all read from that same object. Lookups by
 * plugin class go through the plugins map that initPlugins passes to each registrar.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PlatformInitializer {
    public static final String CONFIG_PACKAGE_PREFIX = "com.amazon.whisperlink.plugin.config.";
    public static final String TAG = "PlatformInitializerAndroidBase";
    /**
     * Keyed by exact Class, so a lookup by a supertype or subtype does not find the entry.
     */
    public Map<Class<? extends a6a>, a6a> plugins = new HashMap<Class<? extends a6a>, a6a>();
    /**
     * Static, so every PlatformInitializer shares this one registry.
     */
    public static i9a services = new i9a();
    public uab transports = new vab();

    // Instantiates the plugin config classes and registers what each one provides.
    public static class PluginResolver {
        public static final List<String> PLUGIN_CLASS_NAMES;
        public static final String TAG = "PluginResolver";

        static {
            PLUGIN_CLASS_NAMES = Arrays.asList("com.amazon.whisperlink.plugin.config.CloudTransportConfig", "com.amazon.whisperlink.plugin.config.SecurityConfig", "com.amazon.whisperlink.plugin.config.CloudExplorerConfig", "com.amazon.whisperlink.plugin.config.CoreExtendedWpConfig", "com.amazon.whisperlink.plugin.config.CoreSecurityConfig");
        }

        /**
         * Passes on the application context instead of the caller's context.
         */
        public static void activate(final Context context, final i9a registry) {
            xm7.b("PluginResolver", "ENTER Activate Plugins");
            loadPlugins(context.getApplicationContext(), PluginResolver.PLUGIN_CLASS_NAMES, registry);
            xm7.b("PluginResolver", "EXIT Activate Plugins");
        }

        public static void loadPlugins(final Context context, final List<String> list, final i9a registry) {
            // Each name is handled in its own try block, so a failing class is logged and the loop
            // moves on to the next one.
            for (final String next : list) {
                try {
                    xm7.b("PluginResolver", "Loading class:" + next);
                    Object instance;
                    // The two named classes are resolved with Class.forName, which uses the class
                    // loader of PluginResolver; every other name goes through the context's class
                    // loader.
                    if (!next.equals("com.amazon.whisperlink.plugin.config.CloudTransportConfig") && !next.equals("com.amazon.whisperlink.plugin.config.SecurityConfig")) {
                        instance = context.getClassLoader().loadClass(next).newInstance();
                    } else {
                        instance = Class.forName(next).newInstance();
                    }
                    // The RuntimeException thrown here is caught by the generic Exception handler
                    // below, so a class that is not an h9a is logged twice and skipped rather than
                    // ending the loop.
                    if (!(instance instanceof h9a)) {
                        xm7.d("PluginResolver", "Not a Plug In:" + next);
                        throw new RuntimeException("Not a Plugin:" + next);
                    }
                    registry.a(((h9a) instance).a(context));
                    xm7.b("PluginResolver", next + " Loaded and configured");
                } catch (ClassNotFoundException ex) {
                    // A class that cannot be found is only logged, so a listed config may be
                    // absent without stopping the rest.
                    xm7.f("PluginResolver", "Plugin ClassNotFoundException; ignore; class=" + next);
                } catch (InstantiationException ex2) {
                    xm7.e("PluginResolver", "Cannot create plugin.", ex2);
                } catch (IllegalAccessException ex3) {
                    xm7.e("PluginResolver", "Exception loading plugin.", ex3);
                } catch (Exception ex4) {
                    xm7.e("PluginResolver", "Exception configuring plugin.", ex4);
                }
            }
        }
    }

    public void addConfig(final Map<String, zid> map, final zid config) {
        // Keyed by d0(), so a later config with the same key replaces the earlier one. Unlike
        // addTransport, an exception here propagates to the caller.
        map.put(config.d0(), config);
    }

    public void addTransport(final Map<String, vid> map, final vid transport) {
        try {
            // Any exception from d0() or put is logged and this transport is skipped, so one bad
            // transport does not stop collection.
            map.put(transport.d0(), transport);
        } catch (Exception ex) {
            xm7.o("PlatformInitializerAndroidBase", "Failed to load external transport: " + transport + "message=" + ex.getMessage());
        }
    }

    public void activatePlugins(final Context context) {
        PluginResolver.activate(context, services);
    }

    public void collectConfigs(final Map<String, zid> map) {
        final List<cw1> providers = services.b(cw1.class);
        // A null provider list or a null entry array is skipped, and entries of other types are
        // ignored, so only zid instances reach the map.
        if (providers != null) {
            final Iterator<cw1> iterator = providers.iterator();
            while (iterator.hasNext()) {
                final rid[] entries = iterator.next().a();
                if (entries != null) {
                    final int length = entries.length;
                    int j = 0;
                    while (j < length) {
                        final rid entry = entries[j];
                        if (entry instanceof zid) {
                            this.addConfig(map, (zid) entry);
                        }
                        ++j;
                    }
                }
            }
        }
    }

    public void collectTransports(final Map<String, vid> map) {
        final List<cw1> providers = services.b(cw1.class);
        if (providers != null) {
            final Iterator<cw1> iterator = providers.iterator();
            while (iterator.hasNext()) {
                final rid[] entries = iterator.next().a();
                if (entries != null) {
                    final int length = entries.length;
                    int j = 0;
                    while (j < length) {
                        final rid entry = entries[j];
                        // Same walk as collectConfigs, keeping only vid entries.
                        if (entry instanceof vid) {
                            this.addTransport(map, (vid) entry);
                        }
                        ++j;
                    }
                }
            }
        }
    }

    public final <F extends a6a> boolean containsPlugin(final Class<F> clazz) {
        return this.plugins.containsKey(clazz);
    }

    public <F extends a6a> F getPlugin(final Class<F> clazz) {
        // Unchecked cast; returns null when the class was never registered.
        return (F) this.plugins.get(clazz);
    }

    public i9a getServices() {
        return services;
    }

    public uab getTransports() {
        return this.transports;
    }

    public void initPlugins() {
        // Each k9a found in services receives this instance's plugins map; a null list leaves the
        // map untouched.
        final List<k9a> registrars = services.b(k9a.class);
        if (registrars != null) {
            final Iterator<k9a> iterator = registrars.iterator();
            while (iterator.hasNext()) {
                iterator.next().a(this.plugins);
            }
        }
    }

    public <F extends a6a> boolean isPluginRegistered(final Class<F> clazz) {
        return this.containsPlugin(clazz);
    }
}
