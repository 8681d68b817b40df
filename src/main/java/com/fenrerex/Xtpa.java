/*
 * Plugin entry point that builds one RequestManager on enable and hands that same instance to
 * every command executor and listener, so they all see the same requests and toggles.
 */
package com.fenrerex;

import org.bukkit.plugin.java.JavaPlugin;

public class Xtpa extends JavaPlugin {
    private RequestManager requestManager;

    @Override
    public void onEnable() {
        requestManager = new RequestManager(this);

        // Each name must be declared in plugin.yml; otherwise getCommand returns null and enabling
        // fails here.
        getCommand("tpa").setExecutor(new TpaCommand(requestManager));
        getCommand("tpahere").setExecutor(new TpaHereCommand(requestManager));
        getCommand("tpaccept").setExecutor(new TpAcceptCommand(requestManager));
        getCommand("tpcancel").setExecutor(new TpCancelCommand(requestManager));
        getCommand("tpatoggle").setExecutor(new TpToggleCommand(requestManager));
        getCommand("tpagui").setExecutor(new TpGuiCommand(requestManager));

        getServer().getPluginManager().registerEvents(new RequestListener(requestManager), this);
        getServer().getPluginManager().registerEvents(new GuiListener(requestManager), this);

        getLogger().info("Xtpa has been enabled!");
    }

    public RequestManager getRequestManager() {
        return requestManager;
    }
}
